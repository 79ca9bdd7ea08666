/*
 * Prepares process-wide state before any screen runs. attachBaseContext runs first and, unless
 * a_2.b is set, calls a_2.c with the APK path and the data directory. onCreate then fills the
 * static AppData fields: a database handle from h, the date format, the language and an empty
 * change list. It then publishes the instance through sharedApplication and, on API 26 and later,
 * registers a notification channel. Other code reads these statics, so they hold their values only
 * after onCreate has returned.
 */
package com.pelnelia.manualesmotos;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import b.s.a_2;

import c.e.b.c.a.o;
import c.e.b.c.a.z.b_2;
import c.e.b.c.a.z.c_2;
import c.e.d.r.h;

import app.manuales.core.AppData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AppInitClass extends Application
{
    /**
     * Stays null until near the end of onCreate, so getAppContext throws a NullPointerException if
     * it is called earlier, for example from attachBaseContext.
     */
    public static Application sharedApplication;

    public static Context getAppContext()
    {
        return sharedApplication.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // necessario para instalar multidex antes de inicializar otras clases.
        Log.i("MultiDex", "Installing application");
        String message;
        // When a_2.b is true nothing is patched, and only the log message is chosen.
        if (a_2.b) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    // A RuntimeException here is treated as a missing ApplicationInfo, so the
                    // method returns early without logging a final message.
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // The APK in sourceDir and the app's dataDir are passed together with the fixed
                // folder name "secondary-dexes".
                a_2.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes",
                        "", true);
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        h.a().c(true);

        AppData.database = h.a().b();
        // The English locale keeps formatted and parsed dates independent of the device language.
        AppData.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        o.m(this, new c_2() {
            @Override
            public void a(b_2 status) {
                // nothing
            }
        });

        // The Login screen writes to the same preference file "0010". A language stored under
        // "0009" takes priority over the device language.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("0010", Context.MODE_PRIVATE);
        AppData.language = prefs.getString("0009", null);
        // Sino lo encuentro (el idioma seleccionado en options) , entonces el idioma por defecto será el del teléfono
        if (AppData.language == null){
            // For example, a device set to Spanish yields "es".
            AppData.language = Locale.getDefault().getLanguage().toLowerCase();
        }

        AppData.changeList = new ArrayList<>();

        // From this point on getAppContext returns a context instead of failing.
        sharedApplication = this;

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("ManualesMotosChannel", "Manuales Motos Channel 1", importance);
            channel.setDescription("Channel notification Manuales Motos");
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }
}
