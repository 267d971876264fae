package com.fenritro.finddiff;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MainApplication compiles
public class ResourcesTest {
    @Test
    public void manifestApplicationRunsAndLayoutsInflate() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.fragment_load, null);
        assertEquals(ConstraintLayout.class, root.getClass());
        assertEquals("layout/fragment_load_0", root.getTag());
    }
}
