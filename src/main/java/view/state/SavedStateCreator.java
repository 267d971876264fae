/*
 * Parcelable creator shared by two saved-state types and chosen by kind. Kind 0 restores the empty
 * base saved state, and any other value delegates to ViewPager.SavedState's own creator. Both
 * createFromParcel variants follow the same branching; the one-argument version passes a null
 * class loader.
 */
package view.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.viewpager.widget.ViewPager;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                // Reads one parcelable super state and accepts only null, returning the shared
                // EMPTY_STATE instead of a new object; any non-null super state throws.
                if (parcel.readParcelable(classLoader) == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            default:
                // Cast to ClassLoaderCreator so the given class loader reaches
                // ViewPager.SavedState.
                return ((Parcelable.ClassLoaderCreator) ViewPager.SavedState.CREATOR).createFromParcel(parcel, classLoader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                // The array type also follows kind: kind 0 gives AbsSavedState arrays, and any
                // other kind gives ViewPager.SavedState arrays.
                return new AbsSavedState[size];
            default:
                return new ViewPager.SavedState[size];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // With a null loader, readParcelable uses the default class loader.
                if (parcel.readParcelable(null) == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            default:
                // The two-argument call is used here too, with a null loader.
                return ((Parcelable.ClassLoaderCreator) ViewPager.SavedState.CREATOR).createFromParcel(parcel, null);
        }
    }
}
