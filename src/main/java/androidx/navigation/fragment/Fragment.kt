/*
 * Compares and hashes Bundle contents, and finds the NavController that serves a fragment.
 * contentDeepEquals and contentDeepHashCode both recurse into nested bundles and handle typed and
 * object arrays by content rather than by identity, with the same set of array cases in each.
 * findNavController climbs the parent chain, checking each fragment and its manager's primary
 * navigation fragment. It then falls back to the fragment's view or its dialog's decor view, and
 * throws if none of these gives a controller.
 */
package androidx.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import java.util.Arrays

/** Compare two bundles key by key, descending into nested bundles and arrays. */
@Suppress("DEPRECATION")
fun contentDeepEquals(bundle: Bundle, other: Bundle): Boolean {
  if (bundle === other) return true
  // Equal sizes let the loop walk only this bundle's keys: if every key here is also found in
  // other, the two key sets match.
  if (bundle.size() != other.size()) return false
  for (key in bundle.keySet()) {
    // A key that maps to null here must also be in the other bundle, not merely read null there.
    if (!other.containsKey(key)) return false
    val value = bundle.get(key)
    val otherValue = other.get(key)
    // Catches the case where both values are null, and any value type whose own equals already
    // compares content.
    if (value === otherValue || value == otherValue) continue
    // Only one side can be null at this point, because both being null was handled above.
    if (value == null || otherValue == null) return false
    val equal =
      when {
        value is Bundle && otherValue is Bundle -> contentDeepEquals(value, otherValue)
        // Object arrays go through contentDeepEquals, so arrays nested inside them are compared
        // element by element too.
        value is Array<*> && otherValue is Array<*> -> value.contentDeepEquals(otherValue)
        value is ByteArray && otherValue is ByteArray -> value.contentEquals(otherValue)
        value is ShortArray && otherValue is ShortArray -> value.contentEquals(otherValue)
        value is IntArray && otherValue is IntArray -> value.contentEquals(otherValue)
        value is LongArray && otherValue is LongArray -> value.contentEquals(otherValue)
        value is FloatArray && otherValue is FloatArray -> value.contentEquals(otherValue)
        value is DoubleArray && otherValue is DoubleArray -> value.contentEquals(otherValue)
        value is CharArray && otherValue is CharArray -> value.contentEquals(otherValue)
        value is BooleanArray && otherValue is BooleanArray -> value.contentEquals(otherValue)
        else -> value == otherValue
      }
    if (!equal) return false
  }
  return true
}

/** Hash a bundle's content, descending into nested bundles and arrays. */
@Suppress("DEPRECATION")
fun contentDeepHashCode(bundle: Bundle): Int {
  var result = 1
  for (key in bundle.keySet()) {
    val value = bundle.get(key)
    val elementHash =
      when (value) {
        is Bundle -> contentDeepHashCode(value)
        is Array<*> -> Arrays.deepHashCode(value)
        is ByteArray -> value.contentHashCode()
        is ShortArray -> value.contentHashCode()
        is IntArray -> value.contentHashCode()
        is LongArray -> value.contentHashCode()
        is FloatArray -> value.contentHashCode()
        is DoubleArray -> value.contentHashCode()
        is CharArray -> value.contentHashCode()
        is BooleanArray -> value.contentHashCode()
        else -> value?.hashCode() ?: 0
      }
    // The fold depends on the order in which keySet iterates. For example, hashes 5 then 7 give
    // (1*31+5)*31+7 = 1123.
    result = result * 31 + elementHash
  }
  return result
}

/** Get the NavController associated with this Fragment. */
fun Fragment.findNavController(): NavController {
  var findFragment: Fragment? = this
  while (findFragment != null) {
    // The fragment being asked can itself be the host.
    if (findFragment is NavHostFragment) return findFragment.navController
    val primaryNavFragment: Fragment? =
      findFragment.parentFragmentManager.primaryNavigationFragment
    // A primary navigation fragment held by the same manager counts as the host for this level,
    // before the search moves to the parent.
    if (primaryNavFragment is NavHostFragment) return primaryNavFragment.navController
    findFragment = findFragment.parentFragment
  }

  // Try looking for one associated with the view instead, if applicable
  view?.let {
    return Navigation.findNavController(it)
  }
  (this as? DialogFragment)?.dialog?.window?.decorView?.let {
    return Navigation.findNavController(it)
  }

  // Thrown only after the parent chain, the view and the dialog window have all failed to give a
  // controller.
  throw IllegalStateException("Fragment $this does not have a NavController set")
}
