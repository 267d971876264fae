/*
 * Abstract binding base for a row layout. It stores two text views, a StrokeView and three spacer
 * views as public final fields, all supplied by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.StrokeView;

public abstract class RankItemBaseBinding extends ViewDataBinding {

    public final AppCompatTextView textIndex;

    public final AppCompatTextView textName;

    public final StrokeView textScore;
    public final View margin1;
    public final View margin2;
    public final View margin3;

    public RankItemBaseBinding(View view, AppCompatTextView textIndex, AppCompatTextView textName, StrokeView textScore, View margin1, View margin2, View margin3) {
        // A null binding component and zero observed local fields mean nothing is watched for
        // changes.
        super(null, view, 0);
        this.textIndex = textIndex;
        this.textName = textName;
        this.textScore = textScore;
        this.margin1 = margin1;
        this.margin2 = margin2;
        this.margin3 = margin3;
    }

}
