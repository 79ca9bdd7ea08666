// Stand-in for the MultiDex installer (b.s.a_2): the VM has multidex support (b = true), so nothing is installed.
package b.s;

import android.content.Context;

import java.io.File;

public class a_2
{
    // The VM loads every dex file of the app itself
    public static boolean b = true;

    // doInstallation: with the VM's own support there is no secondary dex to extract
    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolderName,
                         String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException)
    {
    }
}
