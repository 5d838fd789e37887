/*
 * Adapts the permission screen's callback to the host's PermissionCallback and passes each answer
 * on unchanged; with a null host callback both answers are dropped.
 */
package com.syvetor.answer.router

import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import unnamed.PermissionCallback

/** Hands the permission screen's answer to the host's callback. */
class PermissionResultCallback(private val callback: PermissionCallback?) : AnswerCheckPermissionActivity.PermissionCallback {

    override fun onAllowed() {
        callback?.onAllowed()
    }

    override fun onRejected() {
        callback?.onRejected()
    }
}
