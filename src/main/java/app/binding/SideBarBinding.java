/*
 * Abstract binding that holds six views of a side bar layout, each copied into a final field by
 * the constructor in the order given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SideBarBinding extends ViewDataBinding {

    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;
    @NonNull
    public final View fifthView;
    @NonNull
    public final View sixthView;

    public SideBarBinding(
            View _root,
            @NonNull View first,
            @NonNull View second,
            @NonNull View third,
            @NonNull View fourth,
            @NonNull View fifth,
            @NonNull View sixth
    ) {
        // Passes no binding component and zero observable fields, so nothing is watched for
        // changes.
        super(null, _root, 0);

        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.fourthView = fourth;
        this.fifthView = fifth;
        this.sixthView = sixth;
    }
}
