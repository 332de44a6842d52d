/*
 * Stand-in for androidx.viewbinding (the Android Gradle plugin's view binding runtime), which no
 * registry here serves: only the members that the app's databinding classes call.
 */
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The root view of the layout. */
    View getRoot();
}
