/*
 * Robolectric tests that check the built app against its manifest and generated resource classes:
 * package name, icon, banner, a signature-protected C2D_MESSAGE permission it both declares and
 * requests, and that every drawable and raw resource opens. A shared helper reflects over an R
 * inner class to collect ids, checking that each resolves back to its own field name and resource
 * type.
 */
package jp.co.bramefen.oreganegative;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void startsWithIconBannerAndPermission() throws Exception {
        // The permission constant is checked to be the package name plus a fixed suffix.
        String name = app.getPackageName(), c2d = Manifest.permission.C2D_MESSAGE;
        assertEquals("jp.co.bramefen.oreganegative", name);
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
        assertEquals(R.drawable.banner, app.getApplicationInfo().banner);
        assertEquals(name + ".permission.C2D_MESSAGE", c2d);
        PackageManager pm = app.getPackageManager();
        PermissionInfo p = pm.getPermissionInfo(c2d, 0);
        assertEquals(name, p.packageName);
        // Signature protection means only apps signed with the same certificate are granted it.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, p.getProtection());
        assertTrue(Arrays.asList(pm.getPackageInfo(name, PackageManager.GET_PERMISSIONS).requestedPermissions).contains(c2d));
    }

    private int[] ids(Class<?> type) throws Exception {
        Field[] fields = type.getFields();
        int[] ids = new int[fields.length];
        for (int i = 0; i < ids.length; i++) {
            // Passing null works because the generated resource fields are static.
            ids[i] = fields[i].getInt(null);
            assertEquals(fields[i].getName(), res.getResourceEntryName(ids[i]));
            assertEquals(type.getSimpleName(), res.getResourceTypeName(ids[i]));
        }
        return ids;
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (int id : ids(R.drawable.class)) assertNotNull(res.getDrawable(id, null));
    }

    @Test
    public void everyRawResourceReads() throws Exception {
        // read() returns -1 at end of stream, so an empty raw file fails.
        for (int id : ids(R.raw.class)) assertNotEquals(-1, res.openRawResource(id).read());
    }
}
