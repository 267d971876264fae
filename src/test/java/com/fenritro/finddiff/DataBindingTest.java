/*
 * Checks every layout in DataBinderMapperImpl.LAYOUT_IDS. Each must inflate into a binding whose
 * root maps back to that same binding. Every non-static View field of the binding must also be
 * set.
 */
package com.fenritro.finddiff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** Every layout the mapper knows inflates into its binding, with each view field of the binding set. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllViewsBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fresco has to be initialized before any of its views is inflated.
        Fresco.initialize(app);
        // activity_main names its NavHostFragment, which only a FragmentActivity's inflater can create.
        LayoutInflater inflater = Robolectric.buildActivity(FragmentActivity.class).create().get().getLayoutInflater();
        int count = DataBinderMapperImpl.LAYOUT_IDS.size();
        // The mapper holds 29 layouts, so adding or removing a layout changes this count.
        assertEquals(29, count);
        for (int i = 0; i < count; i++) {
            int layoutId = DataBinderMapperImpl.LAYOUT_IDS.keyAt(i);
            // The entry name labels each failure message.
            String name = app.getResources().getResourceEntryName(layoutId);
            // Each layout is inflated with no parent and is not attached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Walks up to ViewDataBinding, so view fields declared in the generated parent binding
            // class are checked too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
