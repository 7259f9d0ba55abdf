/*
 * Forwards the outcome of a runtime permission request to the app-wide message bus. A grant posts
 * nothing. Each kind of denial wraps the denied permission list in a Message with its own tag and
 * posts it through AppManager, so screens can react to it.
 */
package com.norsaza.driver.app;

import android.os.Message;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;

import java.util.List;

public class GlobalRequestPermissionImpl implements PermissionUtil.RequestPermission {

    @Override
    public void onRequestPermissionSuccess() {
    }

    @Override
    public void onRequestPermissionFailure(List<String> permissions) {
        // Subscribers read the denied permissions as a List<String> from obj; what tells a plain
        // denial from one marked never ask again.
        Message message = new Message();
        message.what = EventBusTags.REQUEST_PERMISSION_FAILURE;
        message.obj = permissions;
        AppManager.post(message);
    }

    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
        Message message = new Message();
        message.what = EventBusTags.REQUEST_PERMISSION_FAILURE_WITH_NEVER_ASK;
        message.obj = permissions;
        AppManager.post(message);
    }
}
