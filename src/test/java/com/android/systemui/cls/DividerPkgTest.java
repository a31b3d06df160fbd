/*
 * Checks how DividerPkg handles files written into RecentsHost.DIVIDER_DIR, where each package has
 * one file with one entry per line. tearDown deletes those files after every test so no test sees
 * another's data.
 */
package com.android.systemui.cls;

import static com.android.systemui.RecentsHost.*;
import static org.junit.Assert.*;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DividerPkgTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        deleteDividerFiles();
    }

    @Test
    public void getDataGivesOneBeanPerLineOfEachFile() throws Exception {
        writeDividerFile("com.a", "One", "Two");
        writeDividerFile("com.b", "Three");
        Map<String, ArrayList<Bean>> data = DividerPkg.getData(context);
        assertEquals(2, data.size());
        assertEquals(1, data.get("com.b").size());
        Bean two = data.get("com.a").get(1);
        // The image path is DIVIDER_DIR with "_img" appended, then the line plus ".png"; index is
        // 0 even for the second line of com.a.
        assertEquals(Arrays.asList("com.a", "Two", DIVIDER_DIR.getPath() + "_img/Two.png", 0),
                Arrays.asList(two.pkgn, two.clsn, two.imgurl, two.index));
    }

    @Test
    public void removeRecetsAppDropsEveryEqualLineAndCanEmptyTheFile() throws Exception {
        File file = writeDividerFile("com.a", "One", "Two", "One");
        // Every "One" line goes, matched through the image path's file name without ".png".
        DividerPkg.removeRecetsApp("com.a", "/img/One.png", context);
        assertEquals("Two\n", new String(Files.readAllBytes(file.toPath())));
        DividerPkg.removeRecetsApp("com.a", "/img/Two.png", context);
        // Removing the last line leaves an empty file, not a deleted one.
        assertEquals(0, file.length());
    }

    @Test
    public void getDiskBitmapIsNullForAMissingFile() {
        assertNull(DividerPkg.getDiskBitmap(DIVIDER_DIR.getPath() + "_img/none.png"));
    }

    @Test
    public void splitUrlsSplitsOnSingleSpaces() {
        // Two spaces give an empty entry between "a" and "b", and the trailing space adds none.
        assertEquals(Arrays.asList("a", "", "b"), DividerPkg.SplitUrls("a  b "));
    }
}
