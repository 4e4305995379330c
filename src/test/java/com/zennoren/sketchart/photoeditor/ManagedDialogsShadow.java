/*
 * Replaces Activity.showDialog under Robolectric with a per-id dialog cache. The first show of an
 * id calls the activity's onCreateDialog through reflection, builds the dialog and keeps it. Every
 * show, including the first, then runs onPrepareDialog on the cached dialog before showing it.
 */
package com.zennoren.sketchart.photoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows managed dialogs as Android does: Robolectric's own showDialog prepares a dialog before
 * creating it, and only the first time. Here it is created once, then prepared at every show.
 */
@Implements(Activity.class)
public class ManagedDialogsShadow extends ShadowActivity {
    @RealObject
    private Activity activity;
    /**
     * Keyed by dialog id and held per shadow, so each activity instance keeps its own dialogs for
     * as long as it lives.
     */
    private final Map<Integer, Dialog> dialogs = new HashMap<>();

    @Implementation
    @Override
    protected boolean showDialog(int id, Bundle args) {
        try {
            Dialog dialog = dialogs.get(id);
            if (dialog == null) {
                dialog = (Dialog) call("onCreateDialog", new Class<?>[]{int.class, Bundle.class}, id, args);
                // A null from onCreateDialog caches nothing, so the next showDialog for this id
                // tries onCreateDialog again.
                if (dialog == null) {
                    return false;
                }
                // create() builds the dialog's views before caching, so onPrepareDialog can find
                // them even on the first show.
                dialog.create();
                dialogs.put(id, dialog);
            }
            call("onPrepareDialog", new Class<?>[]{int.class, Dialog.class, Bundle.class}, id, dialog, args);
            dialog.show();
            return true;
        } catch (ReflectiveOperationException e) {
            // showDialog declares no checked exceptions, so reflective failures are rethrown
            // unchecked and fail the test.
            throw new IllegalStateException(e);
        }
    }

    /**
     * getDeclaredMethod finds the protected Activity method, and invoke then dispatches to any
     * override in the activity's own class.
     */
    private Object call(String name, Class<?>[] types, Object... args) throws ReflectiveOperationException {
        Method method = Activity.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(activity, args);
    }
}
