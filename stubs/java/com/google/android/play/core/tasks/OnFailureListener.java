// Stand-in for the Play in-app review service (a store service, not rebuilt here): no store is
// reachable, so every review request fails and its listeners are told so.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
