/*
 * Checks three helpers under the Robolectric runner: a stream that honours its mark's read limit,
 * a key that is equal by its list of classes, and pools whose objects report release through a
 * state verifier.
 */
package com.bumptech.glide.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.core.util.Pools;

import com.bumptech.glide.helper.pool.FactoryPools;
import com.bumptech.glide.helper.pool.StateVerifier;

import com.ixvomex.dianxiaogua.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelperTest extends ServerTest {

    /**
     * A minimal poolable: the pool flags its verifier on release and clears it on acquire.
     */
    static class Item implements FactoryPools.Poolable {
        final StateVerifier state = StateVerifier.newInstance();

        @Override
        public StateVerifier getVerifier() {
            return state;
        }
    }

    @Test
    public void markLimitsReadsUntilReset() throws Exception {
        MarkEnforcingInputStream in = new MarkEnforcingInputStream(new ByteArrayInputStream(new byte[10]));
        in.mark(3);
        // After mark(3) on ten bytes, a read of eight returns only three, and further reads and
        // skips find the limit reached.
        assertEquals(3, in.read(new byte[8], 0, 8));
        assertEquals(-1, in.read());
        assertEquals(0, in.skip(2));
        in.reset();
        // reset lifts the limit, so eight of the ten bytes come back.
        assertEquals(8, in.read(new byte[8], 0, 8));
    }

    @Test
    public void keysAreEqualByTheirClasses() {
        // A trailing null class counts as absent for both equals and hashCode, while an extra
        // class or a swapped order makes the keys differ.
        assertEquals(new MultiClassKey(String.class, Integer.class), new MultiClassKey(String.class, Integer.class, null));
        assertEquals(new MultiClassKey(String.class, Integer.class).hashCode(), new MultiClassKey(String.class, Integer.class, null).hashCode());
        assertNotEquals(new MultiClassKey(String.class, Integer.class), new MultiClassKey(String.class, Integer.class, Long.class));
        assertNotEquals(new MultiClassKey(String.class, Integer.class), new MultiClassKey(Integer.class, String.class));
    }

    @Test
    public void poolsReuseReleasedObjectsAndFlagThem() {
        Pools.Pool<Item> pool = FactoryPools.simple(2, Item::new);
        Item item = pool.acquire();
        item.getVerifier().throwIfRecycled();
        pool.release(item);
        try {
            item.getVerifier().throwIfRecycled();
            fail("a released object must report it");
        } catch (IllegalStateException expected) {
        }
        // acquire hands back the very object that was released and clears its flag, so the check
        // passes again.
        assertSame(item, pool.acquire());
        item.getVerifier().throwIfRecycled();

        Pools.Pool<List<String>> lists = FactoryPools.threadSafeList();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        // A list released while holding an element comes back empty.
        assertTrue(lists.acquire().isEmpty());
    }
}
