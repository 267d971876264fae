package processor;

import android.view.View;

import org.json.JSONObject;

/** Stand-in for the ad measurement SDK's view processor. */
public interface ViewProcessor {
    JSONObject describeView(View view);

    void dispatchVisibleViews(View view, JSONObject state, ChildVisitor visitor, boolean visitSelf, boolean isShown);
}
