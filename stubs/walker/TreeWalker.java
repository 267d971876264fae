package walker;

import android.view.View;

import org.json.JSONObject;

import processor.ChildVisitor;
import processor.ViewProcessor;

/** Stand-in for the ad measurement SDK's tree walker: describes a view and hands it on. */
public class TreeWalker implements ChildVisitor {
    public JSONObject lastState;

    public void walkView(View view, ViewProcessor processor, JSONObject state, boolean isShown) {
        lastState = processor.describeView(view);
    }
}
