/*
 * Displays the selected manual's PDF from the bytes held in AppData and restores the last page
 * read from the locally stored copy of that manual. onPause writes the viewer's current page back
 * and saves it, so reopening the manual resumes there. A floating menu does two things: it toggles
 * night mode, which reloads the same bytes at the page being read, and it captures the visible
 * viewer area for on-device text recognition, whose results go to listeners holding the
 * translation job. onResume registers a connectivity receiver that onPause unregisters, so the two
 * calls must stay paired.
 */
package com.pelnelia.manualesmotos;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.b.c.h;

import c.e.b.a.d_2;
import c.e.b.c.a.o;
import c.e.b.c.h.j.rb;
import c.e.b.c.h.p.d6;
import c.e.b.c.h.p.e4;
import c.e.b.c.h.p.f6;
import c.e.b.c.h.p.g6;
import c.e.b.c.h.p.h4;
import c.e.b.c.h.p.i4;
import c.e.b.c.h.p.j4;
import c.e.b.c.h.p.n4;
import c.e.b.c.h.p.o4;
import c.e.b.c.h.p.o6;
import c.e.b.c.h.p.p6;
import c.e.b.c.h.p.y5;
import c.e.b.c.h.q.e9;
import c.e.b.c.n.j;
import c.e.b.c.n.j0;
import c.e.b.c.n.l;
import c.e.e.a.d.g_2;
import c.e.e.c.a.b.f_2;
import c.e.e.c.b.c.i;

import app.manuales.core.AppData;
import shared.app.core.ProgressUpdater;
import shared.app.core.TranslationCancelListener;
import app.manuales.core.Utils;
import app.manuales.core.dialogs.MessageDialog;
import app.manuales.core.dialogs.LoadingDialog;
import shared.app.core.loading.Loader;
import app.manuales.core.model.ManualItem;
import app.manuales.core.network.ConnectionMonitor;
import shared.app.core.notices.ErrorNotice;
import app.manuales.core.data.LocalManuals;
import shared.app.core.translation.RecognitionFailureListener;
import shared.app.core.translation.RecognitionSuccessListener;
import shared.app.core.translation.TranslationJob;
import shared.app.core.viewer.ScrollHandle;
import shared.app.core.viewer.pdf.source.ByteArraySource;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.pelnelia.manualesmotos.Document.LibraryVisor.PDFView;
import com.pelnelia.manualesmotos.Image.ZoomImageView;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Shows the selected manual's PDF, with a floating menu for night mode and for capturing the
 * visible page to run text recognition on it. Inputs come from AppData.currentManual and
 * AppData.pdfBytes.
 */
public class Manual extends h {
    public LottieAnimationView gestureAnimation;
    public ConstraintLayout mainLayout;
    public ConstraintLayout translationLayout;
    public ZoomImageView translatedImage;
    public PDFView pdfView;
    /**
     * Page the viewer opens on. onCreate sets it from the stored manual, ClickModoNoche sets it
     * from the viewer before a reload, and loadPdf reads it as the default page.
     */
    public int currentPage;
    /**
     * Static, so every instance shares it. The delayed task in loadPdf and ClickModoNoche set it,
     * and hideTranslation leaves the status bar colour alone while it is true.
     */
    public static boolean nightMode;
    /**
     * Per-instance toggle that ClickModoNoche reads to decide which way to switch; unlike
     * nightMode, loadPdf never resets it.
     */
    public boolean nightModeEnabled = false;
    public FloatingActionButton menuButton, nightButton;
    public LinearLayout dimOverlay;
    /**
     * Buttons and labels are added in matching order, so each button sits at the same index as its
     * label; both lists go together to the show and hide helpers.
     */
    public final ArrayList<View> menuButtons = new ArrayList<>();
    public final ArrayList<View> menuLabels = new ArrayList<>();
    public TextView nightLabel;
    /**
     * menuAnimating is raised only while a show or hide helper runs. ClickTraducirManual skips
     * hiding the menu while it is set.
     */
    public boolean menuOpen, menuAnimating;
    public Loader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);

        AppData.pendingData = null;

        Utils.setCurrentActivity(this);

        // Without a selected manual there is nothing to show. An error notice appears unless the
        // app is already closing, and the activity finishes.
        if (AppData.currentManual == null) {
            if (!Utils.isClosing()) {
                new ErrorNotice(this).show(1, true);
            }
            finish();
        } else {
            loader = new Loader(this);

            loader.load();

            // Manuals with a brand are looked up under a name built from the record, others under
            // their plain name. The key must match the one LocalManuals.save stores them under.
            ManualItem storedManual = LocalManuals.find(this, AppData.currentManual.getNombreMarca() == null ? AppData.currentManual.getNombre() : LocalManuals.getFolderName(AppData.currentManual));

            if (storedManual == null) {
                if (!Utils.isClosing()) {
                    new ErrorNotice(this).show(1, true);
                }
                finish();
            } else {
                // Resumes at the page that onPause stored the last time this manual was saved.
                currentPage = storedManual.getPagina();
            }

            //INICIALIZAR INTERFAZ

            pdfView = findViewById(R.id.pdfVisor);
            menuButton = findViewById(R.id.MenuManual);
            FloatingActionButton translateButton = findViewById(R.id.TraducirManual);
            nightButton = findViewById(R.id.NocheManual);

            TextView translateLabel = findViewById(R.id.txTraducirManual);
            translateLabel.setText(AppData.texts.get(246));

            nightLabel = findViewById(R.id.txNocheManual);
            nightLabel.setText(AppData.texts.get(258));

            menuButtons.add(translateButton);
            menuButtons.add(nightButton);

            menuLabels.add(translateLabel);
            menuLabels.add(nightLabel);

            dimOverlay = findViewById(R.id.OscurecerManual);

            mainLayout = findViewById(R.id.ManualLyPrincipal);
            translationLayout = findViewById(R.id.ManualLyTraduccion);

            TextView tvTranslateTitle = findViewById(R.id.ManualTituloTraduccion);
            tvTranslateTitle.setText(AppData.texts.get(296));

            TextView tvAtribution = findViewById(R.id.ManualAtribution);
            tvAtribution.setText(AppData.texts.get(248));

            translatedImage = findViewById(R.id.ManualResultadoTraduccion);
            gestureAnimation = findViewById(R.id.ManualTraduccionGesture);

            LottieAnimationView closeButton = findViewById(R.id.ManualCloseTraduccion);
            // The close control on the translation panel returns to the PDF, the same way the back
            // key does while the panel is visible.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTranslation();
                }
            });

            // Passes initNightMode true, so the viewer fades in and the status bar goes back to
            // the day colour half a second later.
            loadPdf(AppData.pdfBytes, true);

            // Asks for a review on every fifteenth opening after the fifteenth, unless a stored
            // preference flag is set. For example, openCount 15 fails the first test, 30 and 45
            // pass, and 31 fails the modulo test.
            if (AppData.openCount > 15 && AppData.openCount % 15 == 0 && !getApplicationContext().getSharedPreferences("0010", MODE_PRIVATE).getBoolean("00105", false)) {
                Utils.showReviewPrompt(this, true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stores the page shown now, so the next onCreate reads it back through LocalManuals.find.
        AppData.currentManual.setPagina(pdfView.getCurrentPage());

        LocalManuals.save(this, AppData.currentManual);

        // Undoes the registration made in onResume, which creates a new monitor each time, so
        // every pause must follow a resume.
        connectivityReceiver.context.unregisterReceiver(connectivityReceiver.receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.setCurrentActivity(this);

        connectivityReceiver = new ConnectionMonitor(this);
        ConnectionMonitor.Listener connectivityReceiverListener = new ConnectionMonitor.Listener() {
            @Override
            public void onDisconnected() {
                // A toast appears only from the second disconnect on; the first disconnect just
                // sets the flag.
                if (connectionLost) {
                    Utils.showToast(AppData.texts.get(26));
                }

                connectionLost = true;
            }

            @Override
            public void onConnected(boolean changeQuality) {
                if (changeQuality) {
                    // Only a change in connection quality shows a toast; a plain reconnect is
                    // silent.
                    Utils.showToast(AppData.texts.get(23));
                }

                connectionLost = true;
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityReceiver.context.registerReceiver(connectivityReceiver.receiver, filter);
        connectivityReceiver.listener = connectivityReceiverListener;
    }

    public ConnectionMonitor connectivityReceiver;
    public boolean connectionLost = false;

    public final void loadPdf(byte[] pdf, boolean initNightMode) {
        // Each call builds a new configurator over the same byte array, so a reload restarts the
        // document at currentPage.
        PDFView.Configurator visor = pdfView.new Configurator(new ByteArraySource(pdf), null);

        visor.defaultPage = currentPage;
        visor.enableSwipe = true;
        visor.scrollHandle = new ScrollHandle(this, true);

        visor.load();

        // Only the call from onCreate fades the viewer in and resets the day colours. Night-mode
        // reloads pass false, so the colours ClickModoNoche set stay in place.
        if (initNightMode) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Utils.fadeIn(pdfView);

                    Utils.setStatusBarColor(Manual.this, R.color.colorPrimary);
                    nightMode = false;
                }
            }, 500);
        }
    }

    /**
     * The menu is hidden only when no menu animation is running; the connection check and the
     * dialog follow either way.
     */
    public void ClickTraducirManual(View view) {
        if (!menuAnimating) {
            Utils.animateClick(view);

            hideMenu();
        }

        // Offline, only a toast is shown and no dialog opens.
        if (ConnectionMonitor.isConnected()) {
            new MessageDialog(Manual.this, true, R.raw.lottie_translate, AppData.texts.get(246), AppData.texts.get(277), AppData.texts.get(278), R.drawable.ic_translate, new MessageDialog.PositiveListener() {
                @Override
                public void onClick() {
                    // The scroll handle is hidden first so it is not drawn into the capture.
                    if (((ScrollHandle) pdfView.scrollHandle).isShown()) {
                        ((ScrollHandle) pdfView.scrollHandle).hide();
                    }

                    // Captures exactly the viewer's current size. At 4 bytes per pixel in
                    // ARGB_8888, a 1080 by 1920 view needs 8,294,400 bytes.
                    Bitmap imagenCaptura = Bitmap.createBitmap(pdfView.getWidth(), pdfView.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(imagenCaptura);

                    // Draws the background first and the view over it, so transparent parts of the
                    // page come out as the background, or as white when there is none.
                    Drawable backgroundDrawable = pdfView.getBackground();
                    if (backgroundDrawable != null) {
                        backgroundDrawable.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }

                    pdfView.draw(canvas);

                    if (imagenCaptura == null) {
                        Utils.showToast(AppData.texts.get(297));
                    } else {
                        // The loading dialog's cancel listener and both recognition listeners all
                        // receive this same job, which carries the bitmap, the progress updater
                        // and the cancelled flag.
                        TranslationJob translationJob = new TranslationJob(imagenCaptura);
                        String description = AppData.texts.get(298);

                        LoadingDialog loadingDialog = new LoadingDialog(Manual.this, new TranslationCancelListener(Manual.this, translationJob), R.raw.lottie_translate, AppData.texts.get(246), description);
                        final ProgressUpdater progressUpdater = new ProgressUpdater(Manual.this, loadingDialog);

                        translationJob.progress = progressUpdater;
                        // Event type 0 goes into the logger options and into the image info record
                        // built below.
                        Integer eventType = 0;
                        translationJob.cancelled = false;
                        progressUpdater.update(AppData.texts.get(301), -1);

                        // Build the input image and log its construction
                        Bitmap captured = translationJob.bitmap;
                        long startTime = SystemClock.elapsedRealtime();
                        c.e.e.c.a.a_2 inputImage = new c.e.e.c.a.a_2(captured, 0);
                        int height = captured.getHeight();
                        int width = captured.getWidth();
                        // From API 20 on, the allocated size is read, which can exceed the pixel
                        // byte count when the buffer is larger than the image; at API 19 and
                        // below, getByteCount is used.
                        int byteCount = Build.VERSION.SDK_INT > 19 ? captured.getAllocationByteCount() : captured.getByteCount();
                        Class<p6> registryClass = p6.class;
                        f6 logger;
                        // Holding the class lock makes the check-then-create of the static field
                        // below atomic, so concurrent captures see one shared instance.
                        synchronized (registryClass) {
                            Boolean enableFirelog = Boolean.TRUE;
                            d_2 priority = d_2.VERY_LOW;
                            Boolean enableClearcut = p6.b.contains("vision-common");
                            String missing = "";
                            if (enableClearcut == null) {
                                missing = "".concat(" enableClearcut");
                            }
                            if (enableFirelog == null) {
                                missing = String.valueOf(missing).concat(" enableFirelog");
                            }
                            if (eventType == null) {
                                missing = String.valueOf(missing).concat(" firelogEventType");
                            }
                            if (!missing.isEmpty()) {
                                throw new IllegalStateException(missing.length() != 0
                                        ? "Missing required properties:".concat(missing)
                                        : new String("Missing required properties:"));
                            }
                            y5 loggerOptions = new y5("vision-common", enableClearcut, true, priority, eventType);
                            // Taking the same class lock again does not block, because Java
                            // monitors are reentrant.
                            synchronized (registryClass) {
                                if (p6.a == null) {
                                    p6.a = new o6();
                                }
                                logger = (f6) p6.a.b(loggerOptions);
                            }
                        }

                        // Times only the span from creating the input image through obtaining the
                        // logger.
                        long constructionTime = SystemClock.elapsedRealtime() - startTime;
                        n4 logEvent = n4.INPUT_IMAGE_CONSTRUCTION;
                        long now = SystemClock.elapsedRealtime();
                        // Log this event at most once every 30 seconds
                        if (logger.h.get(logEvent) == null
                                || now - logger.h.get(logEvent).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
                            // The timestamp is stored before the event is built, so the next
                            // attempt is held off for 30 seconds even if building the event fails.
                            logger.h.put(logEvent, now);
                            h4 imageInfoBuilder = new h4();
                            imageInfoBuilder.c = e4.BITMAP;
                            imageInfoBuilder.b = i4.BITMAP;
                            // Each mask clears the sign bit, so stored sizes and times are never
                            // negative; a value of -1 would become 2147483647.
                            imageInfoBuilder.d = byteCount & 0x7fffffff;
                            imageInfoBuilder.f = height & 0x7fffffff;
                            imageInfoBuilder.e = width & 0x7fffffff;
                            imageInfoBuilder.a = constructionTime & 0x7fffffffffffffffL;
                            imageInfoBuilder.g = eventType.intValue() & 0x7fffffff;
                            j4 imageInfo = new j4(imageInfoBuilder);
                            o4 eventBuilder = new o4();
                            eventBuilder.c = imageInfo;
                            g6 eventData = new g6(eventBuilder);
                            d6 logTask = new d6(logger, eventData, logEvent);
                            g_2.a().a.post(logTask);
                        }

                        // Run text recognition on the captured page
                        i recognizerFactory = c.e.e.a.d.h.c().a(i.class);
                        MobileVisionBase detector = new TextRecognizerImpl(recognizerFactory.a, recognizerFactory.b.a(null),
                                e9.a("play-services-mlkit-text-recognition"));
                        j task;
                        // Under the detector's lock, a closed detector or an image under 32 on
                        // either checked side yields a task that has already failed, with error
                        // code 14 or 3, instead of scheduling recognition.
                        synchronized (detector) {
                            o.i(inputImage, "InputImage can not be null");
                            c.e.e.a.a_2 error;
                            if (detector.d.get()) {
                                error = new c.e.e.a.a_2("This detector is already closed!", 14);
                                task = rb.e(error);
                            } else if (inputImage.b >= 32 && inputImage.c >= 32) {
                                task = detector.e.a(detector.g, new f_2(detector, inputImage), detector.f.a);
                            } else {
                                error = new c.e.e.a.a_2("InputImage width and height should be at least 32!", 3);
                                task = rb.e(error);
                            }
                        }

                        // The success and failure listeners both receive translationJob, so the
                        // progress updater and cancel flag set above reach whichever one fires;
                        // both run on the executor held in mainExecutor.
                        RecognitionSuccessListener successListener = new RecognitionSuccessListener(translationJob);
                        j0 recognitionTask = (j0) task;
                        Executor mainExecutor = l.a;
                        recognitionTask.f(mainExecutor, successListener);
                        recognitionTask.d(mainExecutor, new RecognitionFailureListener(translationJob));
                    }
                }
            }, AppData.texts.get(44), R.drawable.ic_close, new MessageDialog.NegativeListener() {
                @Override
                public void onClick() {
                }
            });
        } else {
            // Shows the same message index the connectivity listener uses on a repeated
            // disconnect.
            Utils.showToast(AppData.texts.get(26));
        }
    }

    /**
     * Closes the translation panel. In night mode the dark status bar is kept, and the panel goes
     * GONE only when its fade-out ends, so it stays visible while fading.
     */
    public final void hideTranslation() {
        if (!nightMode) {
            Utils.setStatusBarColor(Manual.this, R.color.colorPrimary);
        }

        mainLayout.setVisibility(View.VISIBLE);
        mainLayout.animate().alpha(1);
        translationLayout.animate().alpha(0).withEndAction(new Runnable() {
            public void run() {
                translationLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Labels go GONE before the helper runs on both lists. Afterwards the open flag is cleared,
     * the button shows the menu icon again and the dim overlay fades out.
     */
    public final void hideMenu() {
        menuAnimating = true;

        for (View view : menuLabels) {
            view.setVisibility(View.GONE);
        }

        Utils.hideMenu(menuButtons, menuLabels);

        menuAnimating = false;
        menuOpen = false;
        menuButton.setImageResource(R.drawable.ic_menu);
        Utils.fadeOut(dimOverlay);
        dimOverlay.setVisibility(View.GONE);
    }

    /**
     * The dim overlay works as a tap target that closes the menu.
     */
    public void ClickOpacadorManual(View view) {
        Utils.fadeOut(dimOverlay);
        dimOverlay.setVisibility(View.GONE);
        hideMenu();
    }

    public void clickLogoInf(View view) {
        Utils.showToast(AppData.appInfo + "\n" + AppData.texts.get(27));
    }

    /**
     * Toggles on menuOpen. An open menu goes through hideMenu; a closed one follows the same steps
     * in reverse, making labels visible before the show helper and fading the overlay in.
     */
    public void ClickMenuManual(View view) {
        Utils.animateClick(view);

        if (menuOpen) {
            hideMenu();
        } else {
            menuAnimating = true;

            for (View label : menuLabels) {
                label.setVisibility(View.VISIBLE);
            }

            Utils.showMenu(this, menuButtons, menuLabels);

            menuAnimating = false;
            menuOpen = true;
            menuButton.setImageResource(R.drawable.ic_remove);
            Utils.fadeIn(dimOverlay);
            dimOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips nightModeEnabled and swaps the icon, label text and status bar colour to match. It
     * then reloads with initNightMode false, so the delayed reset in loadPdf does not undo the
     * dark status bar.
     */
    public void ClickModoNoche(View view) {
        hideMenu();

        if (nightModeEnabled) {
            pdfView.setModoNoche(false);

            nightButton.setImageResource(R.drawable.ic_night);

            nightLabel.setText(AppData.texts.get(258));

            nightModeEnabled = false;

            Utils.setStatusBarColor(Manual.this, R.color.colorPrimary);
            nightMode = false;
        } else {
            pdfView.setModoNoche(true);

            nightButton.setImageResource(R.drawable.ic_day);

            nightLabel.setText(AppData.texts.get(259));

            nightModeEnabled = true;

            Utils.setStatusBarColor(Manual.this, R.color.colorPrimaryDark);
            nightMode = true;
        }

        // The page is read before reloading because loadPdf opens at currentPage.
        currentPage = pdfView.getCurrentPage();

        loadPdf(AppData.pdfBytes, false);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open translation panel first. Only a press with the panel hidden leaves,
        // releasing the PDF bytes held in AppData.
        if (translationLayout.getVisibility() == View.VISIBLE) {
            hideTranslation();
        } else {
            AppData.pdfBytes = null;
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
