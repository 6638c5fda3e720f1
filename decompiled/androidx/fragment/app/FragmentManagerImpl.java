/*
 * Walks the fragments returned by mFragmentStore and forwards host events to each fragment's child
 * manager, so one call reaches the whole nested tree of managers. The menu dispatches (create,
 * prepare, item selected, closed) first require mCurState to be at least 1, and the constructor
 * sets it to -1. The configuration, low-memory, multi-window and picture-in-picture dispatches act
 * only when recursive is true. mCreatedMenus is the one piece of state carried from one
 * menu-creation pass to the next.
 */
package androidx.fragment.app;

import android.util.Log;

import androidx.collection.internal.Lock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class FragmentManagerImpl {
    public final AtomicInteger mBackStackIndex;
    /**
     * Final and set to -1 by the constructor; every menu dispatch returns early while it is below
     * 1.
     */
    public final int mCurState;
    /**
     * Fragments whose child manager reported a created menu on the last creation pass, or null
     * when that pass found none.
     */
    public ArrayList mCreatedMenus;
    public final ArrayList mPendingActions;
    /**
     * Source of the fragment list for every dispatch; entries can be null, so each loop skips null
     * fragments.
     */
    public final Fragment$2 mFragmentStore = new Fragment$2(17);

    public FragmentManagerImpl() {
        ArrayList pendingActions = new ArrayList();
        this.mCreatedMenus = null;
        new FragmentManager$1(this);
        this.mBackStackIndex = new AtomicInteger();
        Collections.synchronizedMap(new HashMap());
        Collections.synchronizedMap(new HashMap());
        Collections.synchronizedMap(new HashMap());
        new Lock(this);
        new CopyOnWriteArrayList();
        new FragmentManager$$ExternalSyntheticLambda0(this, 0);
        new FragmentManager$$ExternalSyntheticLambda0(this, 1);
        new FragmentManager$$ExternalSyntheticLambda0(this, 2);
        new FragmentManager$$ExternalSyntheticLambda0(this, 3);
        this.mPendingActions = pendingActions;
        this.mCurState = -1;
        new ArrayDeque();
        new Fragment$1(4, this);
    }

    /**
     * Delegates to Log.isLoggable with the tag "FragmentManager"; level is an android.util.Log
     * priority such as Log.DEBUG (3).
     */
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /**
     * A null fragment counts as visible; otherwise its own mMenuVisible flag decides, so a
     * fragment with mMenuVisible false is left out of menu creation and preparation.
     */
    public static boolean isParentMenuVisible(Fragment fragment) {
        return fragment == null || fragment.mMenuVisible;
    }

    /**
     * With recursive false the loop visits each fragment and does nothing; with true each non-null
     * child manager is called with true again, so the event reaches every level depth-first.
     */
    public final void dispatchConfigurationChanged(boolean recursive) {
        Iterator it = ((List) this.mFragmentStore.getFragments()).iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Fragment fragment = (Fragment) it.next();
            if (fragment != null && recursive) {
                fragment.mChildFragmentManager.dispatchConfigurationChanged(true);
            }
        }
    }

    /**
     * Returns true if at least one menu-visible fragment's child manager reports a created menu.
     * Example: A is visible and its child returns true, B has mMenuVisible false, so the list
     * becomes [A] and the result is true.
     */
    public final boolean dispatchCreateOptionsMenu() {
        if (this.mCurState < 1) {
            return false;
        }
        Iterator it = ((List) this.mFragmentStore.getFragments()).iterator();
        boolean created = false;
        ArrayList createdMenus = null;
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (fragment != null) {
                if (isParentMenuVisible(fragment) && fragment.mChildFragmentManager.dispatchCreateOptionsMenu()) {
                    // Created lazily, so a pass where no fragment reports a menu leaves
                    // createdMenus null instead of an empty list.
                    if (createdMenus == null) {
                        createdMenus = new ArrayList();
                    }
                    createdMenus.add(fragment);
                    created = true;
                }
            }
        }
        // Compares the previous pass's fragments with this pass's list to find fragments that no
        // longer report a menu.
        if (this.mCreatedMenus != null) {
            for (int i = 0; i < this.mCreatedMenus.size(); i++) {
                Fragment oldFragment = (Fragment) this.mCreatedMenus.get(i);
                if (createdMenus == null || !createdMenus.contains(oldFragment)) {
                    // Fragments whose menu is no longer created are only null-checked.
                    oldFragment.getClass();
                }
            }
        }
        // Replaces the previous pass's list, including with null when nothing was created this
        // time.
        this.mCreatedMenus = createdMenus;
        return created;
    }

    /**
     * Same shape as dispatchConfigurationChanged: it acts only when recursive is true, and then it
     * recurses with true.
     */
    public final void dispatchLowMemory(boolean recursive) {
        Iterator it = ((List) this.mFragmentStore.getFragments()).iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Fragment fragment = (Fragment) it.next();
            if (fragment != null && recursive) {
                fragment.mChildFragmentManager.dispatchLowMemory(true);
            }
        }
    }

    public final void dispatchMultiWindowModeChanged(boolean recursive) {
        Iterator it = ((List) this.mFragmentStore.getFragments()).iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Fragment fragment = (Fragment) it.next();
            if (fragment != null && recursive) {
                fragment.mChildFragmentManager.dispatchMultiWindowModeChanged(true);
            }
        }
    }

    /**
     * Stops at the first child manager that returns true, so the order of getFragments decides
     * which fragment handles the item. Unlike create and prepare, there is no menu-visibility
     * check here.
     */
    public final boolean dispatchOptionsItemSelected() {
        if (this.mCurState < 1) {
            return false;
        }
        Iterator it = ((List) this.mFragmentStore.getFragments()).iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            Fragment fragment = (Fragment) it.next();
            if (fragment != null && fragment.mChildFragmentManager.dispatchOptionsItemSelected()) {
                return true;
            }
        }
    }

    /**
     * Notifies the child manager of every non-null fragment, with no visibility filter and no
     * early exit.
     */
    public final void dispatchOptionsMenuClosed() {
        if (this.mCurState < 1) {
            return;
        }
        Iterator it = ((List) this.mFragmentStore.getFragments()).iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (fragment != null) {
                fragment.mChildFragmentManager.dispatchOptionsMenuClosed();
            }
        }
    }

    public final void dispatchPictureInPictureModeChanged(boolean recursive) {
        Iterator it = ((List) this.mFragmentStore.getFragments()).iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Fragment fragment = (Fragment) it.next();
            if (fragment != null && recursive) {
                fragment.mChildFragmentManager.dispatchPictureInPictureModeChanged(true);
            }
        }
    }

    /**
     * Unlike item selection, the loop keeps going after a true result so that every visible
     * fragment gets prepared; the result is the OR of all of them.
     */
    public final boolean dispatchPrepareOptionsMenu() {
        if (this.mCurState < 1) {
            return false;
        }
        Iterator it = ((List) this.mFragmentStore.getFragments()).iterator();
        boolean prepared = false;
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (fragment != null && isParentMenuVisible(fragment) && fragment.mChildFragmentManager.dispatchPrepareOptionsMenu()) {
                prepared = true;
            }
        }
        return prepared;
    }

    /**
     * Always throws IllegalStateException, whatever the state of the manager.
     */
    public final void ensureExecReady() {
        throw new IllegalStateException("FragmentManager has not been attached to a host.");
    }

    @Override
    public final String toString() {
        // Builds for example "FragmentManager{1a2b3c in null}}" from the identity hash in hex; 128
        // is only the initial buffer capacity.
        StringBuilder sb = new StringBuilder(128);
        sb.append("FragmentManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        sb.append("null");
        sb.append("}}");
        return sb.toString();
    }
}
