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
   * Order is start button, daily button, daily text, start text: the two texts are swapped
   * relative to the buttons.
   */
    // The same views under the names their callers use.
    public final EditText scoreInput;
    public final EditText debugInput;

  public StartDailyBaseBinding(View root,
      Button startButton, Button dailyButton, EditText dailyText, EditText startText) {
    super(null, root, 0);
    this.mStartButton = startButton;
    this.mDailyButton = dailyButton;
    this.mDailyText = dailyText;
    this.mStartText = startText;
        this.scoreInput = this.mStartText;
        this.debugInput = this.mDailyText;
  }
}
