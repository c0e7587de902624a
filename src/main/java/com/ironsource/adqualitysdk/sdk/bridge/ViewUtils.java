package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * View utilities helper class
 */
public final class ViewUtils {

  /**
   * Shared rect used by the visibility check
   */
  private static Rect tempVisibleRect = new Rect();

  /**
   * Find content view from activity
   *
   * @param activity activity
   * @return content view, or null if not found
   */
  public static View getContentView(Activity activity) {
    return activity.findViewById(android.R.id.content);
  }

  /**
   * Find first view matching given view type
   *
   * @param activity          given activity
   * @param viewType          view type
   * @param idToFind          id of the view to search first, or -1
   * @param excludeClassNames list of class name to exclude from the search
   * @param className         class name prefix to match, or null
   * @param <E>               return value type
   * @return first matching view, or null
   */
  public static <E extends View> E findFirstView(
      final Activity activity,
      final Class<E> viewType,
      final int idToFind,
      final List<String> excludeClassNames,
      final String className) {
    final List<E> result = new ArrayList<>();

    ViewUtils.collectViews(
        activity,
        viewType,
        idToFind,
        className,
        true,
        false,
        null,
        excludeClassNames,
        result);
    if (result.size() > 0) {
      return result.get(0);
    } else {
      return null;
    }
  }

  /**
   * Find all views of given view type
   *
   * @param activity      given activity
   * @param view          view type
   * @param includeNested also search inside views that already matched
   * @param ids           ids to find
   * @param result        result
   * @param <E>           return value type
   */
  public static <E extends View> void findViews(
      final Activity activity,
      final Class<E> view,
      final boolean includeNested,
      final List<Integer> ids,
      final List<String> excludeClassNames,
      final List<E> result) {
    ViewUtils.collectViews(
        activity,
        view,
        -1,
        null,
        false,
        includeNested,
        ids,
        excludeClassNames,
        result);
  }

  /**
   * Search the view with the given id first (unless id is -1),
   * then the whole view hierarchy of the activity
   *
   * @param activity          given activity
   * @param view              view type
   * @param id                id
   * @param className         class name
   * @param breakOnFind       stop when view was found
   * @param includeNested     also search inside views that already matched
   * @param ids               ids
   * @param excludeClassNames exclude class names
   * @param result            result
   * @param <E>               return value
   */
  public static <E extends View> void collectViews(
      final Activity activity,
      final Class<E> view,
      int id,
      final String className,
      boolean breakOnFind,
      final boolean includeNested,
      final List<Integer> ids,
      final List<String> excludeClassNames,
      final List<E> result) {
    if (id != -1) {
      View possibleRoot = activity.findViewById(id);
      if (view.isInstance(possibleRoot)) {
        result.add(view.cast(possibleRoot));
        if (breakOnFind) {
          return;
        }
      }

      collectChildren(
          possibleRoot,
          view,
          className,
          breakOnFind,
          includeNested,
          ids,
          excludeClassNames,
          result);
      if (result.size() > 0 && breakOnFind) {
        return;
      }
    }

    final View contentView = ViewUtils.getContentView(activity);
    if (contentView != null) {
      collectFromRoot(
          contentView,
          view,
          className,
          breakOnFind,
          includeNested,
          ids,
          excludeClassNames,
          result);
    }
  }

  /**
   * Collect from root
   *
   * @param rootView          root view
   * @param viewType          view type
   * @param className         class name
   * @param breakOnFind       stop when first view was found
   * @param includeNested     also search inside views that already matched
   * @param ids               view ids
   * @param excludeClassNames class names to exclude
   * @param result            result
   * @param <E>               return value
   */
  private static <E extends View> void collectFromRoot(
      View rootView,
      final Class<E> viewType,
      final String className,
      final boolean breakOnFind,
      final boolean includeNested,
      final List<Integer> ids,
      final List<String> excludeClassNames,
      final List<E> result) {

    View grandParent = rootView;

    // navigate from the given view upwards to the parent so we'll collect all possible views...
    while (grandParent.getParent() != null && grandParent.getParent() instanceof ViewGroup) {
      grandParent = (View) grandParent.getParent();
    }

    collectChildren(
        grandParent,
        viewType,
        className,
        breakOnFind,
        includeNested,
        ids,
        excludeClassNames,
        result);
  }

  /**
   * Find first match
   *
   * @param rootView      root view
   * @param viewType      view type
   * @param includeNested also search inside views that already matched
   * @param <E>           return value
   * @return first child view
   */
  public static <E extends View> E findFirstMatch(
      final View rootView,
      final Class<E> viewType,
      final boolean includeNested) {
    final List<E> result = new ArrayList<>();

    ViewUtils.collectMatches(
        rootView,
        viewType,
        true, includeNested,
        null,
        null,
        result);

    if (!result.isEmpty()) {
      return result.get(0);
    } else {
      return null;
    }
  }

  /**
   * Collect matches
   *
   * @param rootView          root view
   * @param viewType          view type
   * @param breakOnFind       stop when first view found
   * @param includeNested     also search inside views that already matched
   * @param ids               ids
   * @param excludeClassNames exclude class name
   * @param result            result
   * @param <E>               return value
   */
  public static <E extends View> void collectMatches(
      final View rootView,
      final Class<E> viewType,
      final boolean breakOnFind,
      final boolean includeNested,
      final List<Integer> ids,
      final List<String> excludeClassNames,
      final List<E> result) {
    ViewUtils.collectChildren(
        rootView,
        viewType,
        null,
        breakOnFind,
        includeNested,
        ids,
        excludeClassNames,
        result);
  }

  /**
   * Collect children
   *
   * @param v                 parent view
   * @param viewType          view type
   * @param className         class name
   * @param breakOnFind       stop when first view found
   * @param includeNested     also search inside views that already matched
   * @param ids               ids
   * @param excludeClassNames class names to exclude
   * @param result            result
   */
  public static <E extends View> void collectChildren(
      final View v,
      final Class<E> viewType,
      final String className,
      final boolean breakOnFind,
      final boolean includeNested,
      final List<Integer> ids,
      final List<String> excludeClassNames,
      final List<E> result) {
    if (v instanceof ViewGroup) {
      final ViewGroup viewGroup =
          (ViewGroup) v;

      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        final View childView =
            viewGroup.getChildAt(i);

        if (ViewUtils.matchesView(
            childView,
            viewType,
            className,
            ids,
            excludeClassNames)) {
          result.add(viewType.cast(childView));

          if (breakOnFind) {
            return;
          } else if (includeNested) {
            collectChildren(
                childView,
                viewType,
                className,
                breakOnFind,
                includeNested,
                ids,
                excludeClassNames,
                result);
          }
        } else {
          collectChildren(
              childView,
              viewType,
              className,
              breakOnFind,
              includeNested,
              ids,
              excludeClassNames,
              result);

          if (result != null
              && result.size() > 0
              && breakOnFind) {
            return;
          }
        }
      }
    }
  }

  /**
   * Matches view
   *
   * @param childView         child view
   * @param viewType          view type
   * @param className         class name
   * @param ids               ids
   * @param excludeClassNames exclude class names
   * @return true if the given view matches the conditions given
   */
  public static <E extends View> boolean matchesView(
      final View childView,
      final Class<E> viewType,
      final String className,
      final List<Integer> ids,
      final List<String> excludeClassNames) {
    return viewType.isInstance(childView)
        && (isNullOrEmpty(ids) || ids.contains(childView.getId()))
        && !isExcluded(excludeClassNames, childView)
        && (className == null
            || childView.getClass().getName().startsWith(className));
  }

  /**
   * Is the given list null or empty
   *
   * @param list list
   * @return true if given list is null or empty
   */
  private static boolean isNullOrEmpty(List list) {
    return list == null || list.isEmpty();
  }

  /**
   * Is the class of the given view in the excluded class names
   *
   * @param excludeClassNames exclude class names
   * @param childView         child view
   * @return true if given view is excluded
   */
  private static boolean isExcluded(List<String> excludeClassNames, View childView) {
    return excludeClassNames != null && excludeClassNames.contains(childView.getClass().getName());
  }

  /**
   * Get the topmost view above the given view
   *
   * @param rootView view to start from
   * @return top root view
   */
  public static View getRootView(View rootView) {
    View returnedRootView = rootView;
    View parentView = rootView;

    while (parentView.getParent() instanceof View) {
      parentView = (View) parentView.getParent();
      returnedRootView = parentView;
    }

    return returnedRootView;
  }

  public static Activity getActivity(final View view) {

    final Context mContext;

    if (view != null) {

      int contentValue = android.R.id.content;
      View walkView = view;
      boolean hasParent = false;

      do {

        hasParent = walkView.getParent() instanceof View;
        if (hasParent && walkView.getId() != contentValue) {
          walkView = (View) walkView.getParent();
        }

      } while (hasParent && walkView.getId() != contentValue);

      Context walkContext = walkView.getContext();
      boolean hasContext = walkContext instanceof ContextWrapper;

      do {

        if (hasContext) {
          if (walkContext instanceof Activity) {
            return (Activity) walkContext;
          } else {
            walkContext = ((ContextWrapper) walkContext).getBaseContext();
          }
        }

        hasContext = hasContext && walkContext instanceof ContextWrapper;

      } while (hasContext);
    }

    if (view == null) return null;

    // try to find the actual activity from the view
    View rootContentView = view.findViewById(android.R.id.content);
    if (rootContentView != null) {
      mContext = rootContentView.getContext();
      if (mContext instanceof Activity) {
        return (Activity) mContext;
      }
    }

    return null;
  }

  /**
   * Whether any part of the given view is currently visible on screen
   *
   * @return Whether the view is visible
   */
  public static boolean isVisibleOnScreen(View trackedView) {
    trackedView.getHitRect(tempVisibleRect);
    return trackedView.getGlobalVisibleRect(tempVisibleRect);
  }
}
