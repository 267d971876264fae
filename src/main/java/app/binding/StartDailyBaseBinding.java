/*
 * Holds two buttons and two text fields of a start and daily input layout, set once after root is
 * handed to the data binding runtime.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class StartDailyBaseBinding extends ViewDataBinding {

  public static final int NONE;

  static {
    NONE = 0;
  }

  public final Button mDailyButton;

  public final EditText mDailyText;

  public final Button mStartButton;

  public final EditText mStartText;

  /**
   * Order is daily button, start button, daily text, start text.
   */

  public StartDailyBaseBinding(View root,
      Button dailyButton, Button startButton, EditText dailyText, EditText startText) {
    // Null binding component and zero observed fields, as nothing here is watched for changes.
    super(null, root, 0);
    this.mStartButton = startButton;
    this.mDailyButton = dailyButton;
    this.mDailyText = dailyText;
    this.mStartText = startText;
  }
}
