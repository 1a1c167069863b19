/*
 * Calls public entry points of several small helpers under Robolectric and checks their observable
 * results. These include the on-disk queue payload store, queue clearing, selection bookkeeping,
 * accessibility text extraction, locale lists, Bundle helpers, foreground service starters and
 * integer-dispatched message methods. Value validators, the lazy entry iterator and Parcel round
 * trips are covered too. Each test builds its own objects; files go under a TemporaryFolder root
 * except where the app's own files directory is under test.
 */
package cn.teldaro.nekotoolx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Size;
import android.util.SizeF;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.n_2;
import androidx.fragment.app.z_2$h;
import app.compat.BundleBinderKt;
import app.compat.BundleSizeKt;
import app.compat.LocaleListCompat;
import app.compat.LocaleListCompat.LocaleHelper;
import app.listen.listeners.ForegroundServiceStarter;
import app.proto.*;
import cn.teldaro.nekotoolx.model.CustomMessageQueue;
import cn.teldaro.nekotoolx.model.QueuePayloadStore;
import cn.teldaro.nekotoolx.model.operation.SelectResult;
import cn.teldaro.nekotoolx.service.PlayNotifyService;
import wework.NodeTextExtractor;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void queuePayloadStore() throws Exception {
        File dir = new File(tmp.getRoot(), "q");
        QueuePayloadStore store = new QueuePayloadStore(dir);
        // Each store call writes one file in the directory and returns its path along with the
        // SHA-256 of the text.
        QueuePayloadStore.StoredPayload a = store.store("hello"), b = store.store("world");
        assertEquals("hello", store.read(a.getPath()));
        assertTrue(store.isManagedPath(a.getPath()));
        assertEquals(QueuePayloadStore.Companion.sha256("hello"), a.getSha256());
        assertEquals(2, dir.list().length);
        // Paths missing from the keep list are deleted, so a reads back as null while b survives.
        store.deleteOrphans(Collections.singletonList(b.getPath()));
        assertNull(store.read(a.getPath()));
        assertEquals("world", store.read(b.getPath()));
        // Deleting an already deleted payload still returns true, so a repeated delete is not
        // reported as a failure.
        assertTrue(store.delete(b.getPath()) && store.delete(b.getPath()));
        assertEquals(0, dir.list().length);
    }

    @Test
    public void queuePayloadPathChecksAndAtomicStore() throws Exception {
        File dir = new File(tmp.getRoot(), "q");
        QueuePayloadStore store = new QueuePayloadStore(dir);
        String path = store.store("x").getPath();
        // Only the final file remains after store, with no temporary file beside it.
        assertArrayEquals(new String[] {new File(path).getName()}, dir.list());
        File outside = tmp.newFile("outside.txt");
        File nested = new File(dir, "sub/n.txt");
        nested.getParentFile().mkdirs();
        Files.write(nested.toPath(), "n".getBytes());
        // Each of these inputs is rejected by all three calls: a file outside the directory, a
        // file in a subdirectory, a path that climbs out with "..", a blank string and null.
        for (String p : new String[] {outside.getPath(), nested.getPath(), dir + "/../outside.txt", "  ", null}) {
            assertFalse(p, store.isManagedPath(p));
            assertNull(store.read(p));
            assertFalse(store.delete(p));
        }
        assertTrue(outside.exists() && nested.exists());
        // The path is normalised before the check, so a detour through sub/.. that ends at a
        // direct child is accepted.
        assertEquals("x", store.read(dir + "/sub/../" + new File(path).getName()));

        File notDir = tmp.newFile("notdir");
        // A plain file standing where the store directory should be makes store throw. The file is
        // left unchanged and no stray entry appears in the temporary root.
        assertThrows(java.io.IOException.class, () -> new QueuePayloadStore(notDir).store("y"));
        assertEquals(0, notDir.length());
        assertEquals(new HashSet<>(Arrays.asList("q", "outside.txt", "notdir")), new HashSet<>(Arrays.asList(tmp.getRoot().list())));

        QueuePayloadStore.StoredPayload cn = store.store("\u4e2d\u6587");
        byte[] bytes = Files.readAllBytes(new File(cn.getPath()).toPath());
        StringBuilder hex = new StringBuilder();
        // The digest is taken over the bytes actually on disk, so the stored encoding and the
        // reported hash must agree for non-ASCII text.
        for (byte x : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", x & 0xff));
        assertEquals(hex.toString(), cn.getSha256());
        // The companion hash returns the whole digest as 64 lowercase hex digits.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", QueuePayloadStore.Companion.sha256("abc"));
    }

    @Test
    public void clearMessagesRemovesStoredPayloads() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "queue_payloads");
        File f = new File(new QueuePayloadStore(dir).store("m").getPath());
        // Clearing the queue deletes payload files in the app's queue_payloads directory,
        // including one stored directly rather than enqueued.
        CustomMessageQueue.INSTANCE.clearMessages();
        assertFalse(f.exists());
    }

    @Test
    public void selectResultBookkeeping() {
        SelectResult r = new SelectResult();
        r.addFail("A", "");
        r.addFail("A", "");
        r.addFail("B", "not found");
        // An empty reason is replaced by a default text, and a second failure for the same name is
        // not added again.
        assertEquals(Arrays.asList("A 失败原因: 搜索失败", "B 失败原因: not found"), r.getFailList());
        assertFalse(r.getResult());
        // A success removes that name's failure and makes getResult true even while B still fails.
        // A repeated success is listed once, and a later failure for a succeeded name is ignored.
        r.addSuccess("A");
        r.addSuccess("A");
        r.addFail("A", "late");
        r.addFail("A 失败原因: late", "x");
        assertEquals(Collections.singletonList("B 失败原因: not found"), r.getFailList());
        assertEquals(Collections.singletonList("A"), r.getSuccessList());
        assertTrue(r.getResult());
    }

    @Test
    public void nodeText() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // A node with no text gives an empty string rather than null.
        assertEquals("", NodeTextExtractor.INSTANCE.invoke(node));
        node.setText("hi");
        assertEquals("hi", NodeTextExtractor.INSTANCE.invoke(node));
    }

    @Test
    public void localeList() {
        LocaleListCompat l = LocaleListCompat.forTags("en-US,fr");
        assertEquals(2, l.size());
        assertEquals(LocaleListCompat.forTags("en-US,fr"), l);
        assertEquals(LocaleListCompat.forTags("en-US,fr").hashCode(), l.hashCode());
        // Equality depends on order, so the same tags reversed are not equal.
        assertNotEquals(LocaleListCompat.forTags("fr,en-US"), l);
        assertEquals("[en_US,fr]", l.toString());
        // An empty tag string gives an empty list.
        assertEquals(0, LocaleListCompat.forTags("").size());
    }

    @Test
    public void localeEquivalence() {
        assertTrue(LocaleHelper.isEquivalent(Locale.forLanguageTag("en-US"), Locale.forLanguageTag("en-US")));
        assertFalse(LocaleHelper.isEquivalent(Locale.forLanguageTag("en"), Locale.forLanguageTag("fr")));
        // A locale with region XA is not matched to its bare language in either order, while for
        // language qq a missing region matches a concrete one. Two different concrete regions do
        // not match, except zh-TW and zh-HK, which are treated as equivalent.
        assertFalse(LocaleHelper.isEquivalent(new Locale("en", "XA"), Locale.ENGLISH));
        assertFalse(LocaleHelper.isEquivalent(Locale.ENGLISH, new Locale("en", "XA")));
        assertTrue(LocaleHelper.isEquivalent(Locale.forLanguageTag("zh-TW"), Locale.forLanguageTag("zh-HK")));
        assertFalse(LocaleHelper.isEquivalent(Locale.forLanguageTag("zh-CN"), Locale.forLanguageTag("zh-TW")));
        assertTrue(LocaleHelper.isEquivalent(new Locale("qq"), new Locale("qq", "BB")));
        assertFalse(LocaleHelper.isEquivalent(new Locale("qq", "AA"), new Locale("qq", "BB")));
    }

    @Test
    public void bundlePuts() {
        Bundle b = new Bundle();
        Binder binder = new Binder();
        BundleBinderKt.putBinder(b, "b", binder);
        BundleSizeKt.putSize(b, "s", new Size(3, 4));
        BundleSizeKt.putSizeF(b, "f", new SizeF(1.5f, 2f));
        // The helpers store values under the given key, readable through the plain Bundle getters;
        // the binder comes back as the same instance.
        assertSame(binder, b.getBinder("b"));
        assertEquals(new Size(3, 4), b.getSize("s"));
        assertEquals(new SizeF(1.5f, 2f), b.getSizeF("f"));
    }

    @Test
    public void foregroundStarts() {
        Application app = RuntimeEnvironment.getApplication();
        Intent a = new Intent(app, PlayNotifyService.class).putExtra("n", 1);
        Intent b = new Intent(app, PlayNotifyService.class).putExtra("n", 2);
        ForegroundServiceStarter.startForegroundContext(app, a);
        ForegroundServiceStarter.startForegroundApp(app, b);
        // Both helpers start the service, and the shadow returns the intents in call order.
        assertEquals(1, shadowOf(app).getNextStartedService().getIntExtra("n", 0));
        assertEquals(2, shadowOf(app).getNextStartedService().getIntExtra("n", 0));
    }

    @Test
    public void protoDynamicMethods() {
        ExtensibleResult d = FlagMessage.getDefaultInstance();
        // Id 4 gives a new instance and id 1 reads its flag, which starts at 2. Id 2 sets the flag
        // to 0 for a null argument and to 1 otherwise. Ids 3 and 5 carry the default instance, and
        // id 6 returns it.
        ExtensibleResult m = (ExtensibleResult) d.dynamicMethod(null, 4);
        assertTrue(m instanceof FlagMessage && m != d);
        assertEquals((byte) 2, m.dynamicMethod(null, 1));
        m.dynamicMethod(null, 2);
        assertEquals((byte) 0, m.dynamicMethod(null, 1));
        m.dynamicMethod(m, 2);
        assertEquals((byte) 1, m.dynamicMethod(null, 1));
        assertSame(d, ((RawMessageInfo) d.dynamicMethod(null, 3)).defaultInstance);
        assertSame(d, ((MessageBuilder) d.dynamicMethod(null, 5)).defaultInstance);
        assertSame(d, d.dynamicMethod(null, 6));
        ExtensibleResult r = RangeMessage.getDefaultInstance();
        // The default range message reads 1 from its flag with no prior set.
        assertEquals((byte) 1, r.dynamicMethod(null, 1));
        assertTrue(r.dynamicMethod(null, 4) instanceof RangeMessage);
        assertSame(r, ((RawMessageInfo) r.dynamicMethod(null, 3)).defaultInstance);
        assertSame(r, ((MessageBuilder) r.dynamicMethod(null, 5)).defaultInstance);
        assertSame(r, r.dynamicMethod(null, 6));
    }

    @Test
    public void validators() {
        ValueValidator[] v = {ZeroOneValidator.INSTANCE, ThreeValueValidator.INSTANCE, FourValueValidator.INSTANCE,
                FieldRangeCheck.instance, ValueRangeCheck.instance};
        // Each validator accepts both ends of 0 to its own maximum and rejects one step outside on
        // either side.
        int[] max = {1, 2, 3, 4, 4};
        for (int i = 0; i < v.length; i++) {
            assertFalse(v[i].isValid(-1));
            assertTrue(v[i].isValid(0) && v[i].isValid(max[i]));
            assertFalse(v[i].isValid(max[i] + 1));
        }
    }

    @Test
    public void entryIterator() {
        Map<String, Object> map = new LinkedHashMap<>();
        LazyValue lazy = new LazyValue();
        map.put("a", lazy);
        map.put("b", 2);
        // Entries whose value is a LazyValue come back wrapped in LazyEntry with the same key and
        // value; other entries pass through unwrapped.
        EntryIterator it = new EntryIterator(map.entrySet().iterator());
        Map.Entry e = (Map.Entry) it.next();
        assertTrue(e instanceof LazyEntry);
        assertEquals("a", e.getKey());
        assertSame(lazy, e.getValue());
        Map.Entry plain = (Map.Entry) it.next();
        assertFalse(plain instanceof LazyEntry);
        // remove acts on the underlying map iterator, so b leaves the map.
        it.remove();
        assertFalse(it.hasNext());
        assertEquals(Collections.singleton("a"), map.keySet());
    }

    @Test
    public void safeParcelRoundTrips() {
        Parcel p = Parcel.obtain();
        new ChannelInfo("a", "b", null, true, 42, "d", false).writeToParcel(p, 0);
        // The read position must return to 0 before the creator reads what was just written.
        p.setDataPosition(0);
        ChannelInfo c = (ChannelInfo) new ChannelInfoCreator().createFromParcel(p);
        // The null text and both booleans survive the round trip in field order.
        assertEquals(Arrays.asList("a", "b", null, true, 42, "d", false),
                Arrays.asList(c.firstText, c.secondText, c.thirdText, c.firstFlag, c.number, c.fourthText, c.secondFlag));
        p.recycle();

        p = Parcel.obtain();
        new RegionInfo("r", new Rect(1, 2, 3, 4), Arrays.asList("x", 5), 1.5f, -2f).writeToParcel(p, 0);
        p.setDataPosition(0);
        RegionInfo r = RegionInfo.CREATOR.createFromParcel(p);
        assertEquals("r", r.name);
        assertEquals(new Rect(1, 2, 3, 4), r.bounds);
        // A list of mixed types and two floats, one of them negative, come back equal.
        assertEquals(Arrays.asList("x", 5), r.items);
        assertEquals(1.5f, r.scaleX, 0f);
        assertEquals(-2f, r.scaleY, 0f);
        p.recycle();
    }

    @Test
    public void fragmentCheck() {
        new z_2$h(new n_2()).e();
        assertThrows(NullPointerException.class, () -> new z_2$h(null).e());
    }
}
