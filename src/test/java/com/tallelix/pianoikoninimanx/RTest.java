/*
 * Runs aapt to regenerate R.java from the manifest and resources, then checks that every constant
 * in the compiled R's nested classes appears with the same value in that generated source.
 */
package com.tallelix.pianoikoninimanx;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesTheIdsOfR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_", "-J", "target").inheritIO().start();
        // A nonzero exit means target/R.java may be stale or absent.
        assertEquals(0, aapt.waitFor());
        String built = Files.readString(Paths.get("target/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            // The styleable class holds int arrays, which getInt cannot read.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                // Matches text such as "icon=0x7f020000;": lowercase hex padded to eight digits,
                // and the field name serves as the failure message.
                assertTrue(field.getName(), built.contains(String.format("%s=0x%08x;", field.getName(), field.getInt(null))));
            }
        }
    }
}
