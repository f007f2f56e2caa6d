/*
 * Declared in androidx.navigation.fragment, so that package's contentDeepEquals,
 * contentDeepHashCode and findNavController are called without imports. The test checks Bundles
 * holding strings, arrays and a nested Bundle, and a child fragment of a NavHostFragment.
 */
package androidx.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garnolor.main.NacMainActivity
import com.garnolor.resetDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Bundle comparison and hashing, and finding a fragment's nav controller.
 */
@RunWith(RobolectricTestRunner::class)
class FragmentTest {

    @After
    fun tearDown() = resetDatabase()

    /**
     * Only the nested string and the int array vary. The string array and the nested Bundle make
     * the comparison look inside contained values.
     */
    private fun bundle(inner: String, numbers: IntArray) = Bundle().apply {
        putString("name", "alarm")
        putIntArray("numbers", numbers)
        putStringArray("words", arrayOf("a", "b"))
        putBundle("inner", Bundle().apply { putString("key", inner) })
    }

    @Test
    fun bundlesCompareByContent() {
        val a = bundle("x", intArrayOf(1, 2))
        // Built separately, the two bundles share no array or Bundle instances, so only their
        // content can make them equal.
        val b = bundle("x", intArrayOf(1, 2))
        assertTrue(contentDeepEquals(a, b))
        assertEquals(contentDeepHashCode(a), contentDeepHashCode(b))

        // A different nested value, array element, or size
        assertFalse(contentDeepEquals(a, bundle("y", intArrayOf(1, 2))))
        assertFalse(contentDeepEquals(a, bundle("x", intArrayOf(1, 3))))
        assertNotEquals(contentDeepHashCode(a), contentDeepHashCode(bundle("x", intArrayOf(1, 3))))
        // Bundle(b) copies b's entries, so the extra key is the only difference.
        assertFalse(contentDeepEquals(a, Bundle(b).apply { putInt("extra", 1) }))
    }

    @Test
    fun findsTheNavControllerOfItsHost() {
        val activity = Robolectric.buildActivity(NacMainActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(host, null).commitNow()
        val child = Fragment()
        // The child sits in the host's child manager, so the lookup has to climb to the host to
        // find its controller.
        host.childFragmentManager.beginTransaction().add(child, null).commitNow()
        assertSame(host.navController, child.findNavController())
    }
}
