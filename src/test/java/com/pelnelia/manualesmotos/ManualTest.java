/*
 * Exercises the Manual PDF viewer. Each test builds a PDF in memory with PDFBox, stores the
 * manual's record in LocalManuals, puts a record and the bytes into AppData's static fields, then
 * builds the Manual activity and waits 600. reset clears those static fields before each test
 * because they outlive a test. The controller field keeps the last viewer built, so a test can
 * pause, stop and destroy it; the saved page and the review count are read back after that.
 * Translation tests follow a TranslationJob, reached through the loading dialog, and wait on its
 * finished flag with await.
 */
package com.pelnelia.manualesmotos;

import static com.pelnelia.manualesmotos.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.manuales.core.AppData;
import app.manuales.core.data.LocalManuals;
import app.manuales.core.dialogs.LoadingDialog;
import app.manuales.core.dialogs.MessageDialog;
import app.manuales.core.model.ManualItem;

import c.e.e.a.d.g_2;

import com.google.mlkit.vision.text.internal.TextRecognizerTask;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import shared.app.core.TranslationCancelListener;
import shared.app.core.loading.Loader;
import shared.app.core.translation.TranslationJob;

@RunWith(RobolectricTestRunner.class)
public class ManualTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open; a test that opens the viewer again destroys the previous one through this
     * first.
     */
    private ActivityController<Manual> controller;

    @Before
    public void reset()
    {
        // AppData's fields are static and survive between tests, so each test starts with no
        // manual, no bytes and no app info.
        AppData.currentManual = null;
        AppData.pdfBytes = null;
        AppData.appInfo = null;
        // Every test starts online; the connectivity and offline tests switch this themselves.
        TestSupport.setOnline(true);
    }

    /**
     * Builds a PDF of blank A4 pages; text is drawn only on page 0, and only when lines are given.
     */
    private static byte[] pdf(int pages, String... firstPageLines) throws Exception
    {
        try (PDDocument document = new PDDocument())
        {
            for (int i = 0; i < pages; i++)
                document.addPage(new PDPage(PDRectangle.A4));
            // 40 pt is about 21 px at the viewer's width: large enough to read
            if (firstPageLines.length > 0)
                try (PDPageContentStream text = new PDPageContentStream(document, document.getPage(0)))
                {
                    text.beginText();
                    text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 40);
                    text.setLeading(48);
                    // PDF coordinates start at the bottom left. A4 is 842 pt tall, so y 760 puts
                    // the first line about 82 pt below the top, and each further line sits 48 pt
                    // lower.
                    text.newLineAtOffset(40, 760);
                    for (String line : firstPageLines)
                    {
                        text.showText(line);
                        // newLine moves down by the 48 pt leading after every line, so each string
                        // gets its own line.
                        text.newLine();
                    }
                    text.endText();
                }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The document is saved to bytes before try-with-resources closes it; saving after
            // close would fail.
            document.save(out);
            return out.toByteArray();
        }
    }

    /** The catalogue's record of the manual (page 0), as Principal sets it. */
    private static ManualItem manual()
    {
        // Each call gives a fresh record with the same fields, so getKey(manual()) finds the
        // stored copy.
        return new ManualItem("Taller", "Honda", "CBR 600", "https://example.com/taller.pdf");
    }

    /** Opens the manual (saved at savedPage) as Principal does after reading its file. */
    private Manual open(int pages, int savedPage, String... firstPageLines) throws Exception
    {
        // The stored copy carries the saved page, while AppData.currentManual gets a new record at
        // page 0. The viewer can only open at savedPage by reading it back from LocalManuals.
        ManualItem stored = manual();
        stored.setPagina(savedPage);
        LocalManuals.save(app, stored);
        AppData.currentManual = manual();
        AppData.pdfBytes = pdf(pages, firstPageLines);
        // setup runs create, start and resume; the wait after it gives the viewer time to show the
        // PDF.
        controller = Robolectric.buildActivity(Manual.class).setup();
        TestSupport.idleFor(600);
        return controller.get();
    }

    private static String toast()
    {
        return ShadowToast.getTextOfLatestToast();
    }

    private static int icon(ImageView view)
    {
        // Gives the resource id the drawable was made from, so icons can be compared with
        // R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A quick swipe up the viewer: on to the next page. */
    private static void swipeUp(View view)
    {
        // A fast upward drag: down at 80% of the height, three moves of 10% each 10 ms apart, up
        // at 40 ms. For a height of 1000 the finger goes from 800 to 500, 30% of the view in 40
        // ms.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.8f;
        float step = view.getHeight() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y - i * step, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y - 3 * step, 0));
        // The 500 wait lets the page change finish before the caller reads the current page.
        TestSupport.idleFor(500);
    }

    /** Accepts the translate dialog; gives the loading dialog that follows. */
    private static LoadingDialog acceptTranslate(Manual manual)
    {
        manual.findViewById(R.id.TraducirManual).performClick();
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        // Text 277 is the translate question; checking it confirms the confirm dialog is the
        // latest.
        assertEquals(AppData.texts.get(277), confirm.messageView.getText().toString());
        confirm.positiveButton.performClick();
        // Once the question is accepted, the loading dialog is the latest dialog.
        return (LoadingDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void viewerOpensAtTheSavedPageAndResumesWhereItWasPaused() throws Exception
    {
        // Eight pages, saved at page 3.
        Manual manual = open(8, 3);
        assertEquals(View.VISIBLE, manual.pdfView.getVisibility());
        assertEquals(View.GONE, manual.loader.progressBar.getVisibility());
        assertEquals(3, manual.pdfView.getCurrentPage());

        // Two pages further on, then the user leaves
        swipeUp(manual.pdfView);
        swipeUp(manual.pdfView);
        // Two swipes go from page 3 to page 5.
        assertEquals(5, manual.pdfView.getCurrentPage());
        controller.pause().stop().destroy();
        // Destroying the viewer stores the page it was on, 5, in the manual's local record.
        assertEquals(5, LocalManuals.find(app, LocalManuals.getKey(manual())).getPagina());

        // Set again with page 0 for the second viewer, so page 5 can only come from storage.
        AppData.currentManual = manual();
        Manual again = Robolectric.buildActivity(Manual.class).setup().get();
        TestSupport.idleFor(600);
        assertEquals(5, again.pdfView.getCurrentPage());
    }

    @Test
    public void menuOpensAndNightModeGoesOnAndOff() throws Exception
    {
        Manual manual = open(4, 2);
        View translate = manual.findViewById(R.id.TraducirManual);
        TextView nightLabel = manual.findViewById(R.id.txNocheManual);

        // Opening the menu shows the translate and night items over a dim overlay, and the menu
        // icon changes to ic_remove.
        manual.menuButton.performClick();
        TestSupport.idleFor(500);
        assertEquals(View.VISIBLE, translate.getVisibility());
        assertEquals(View.VISIBLE, manual.nightButton.getVisibility());
        assertEquals(View.VISIBLE, nightLabel.getVisibility());
        assertEquals(View.VISIBLE, manual.dimOverlay.getVisibility());
        assertEquals(R.drawable.ic_remove, icon(manual.menuButton));
        // A tap on the overlay closes the menu and puts back ic_menu.
        manual.dimOverlay.performClick();
        TestSupport.idleFor(500);
        assertEquals(View.GONE, translate.getVisibility());
        assertEquals(View.GONE, manual.dimOverlay.getVisibility());
        assertEquals(R.drawable.ic_menu, icon(manual.menuButton));

        manual.menuButton.performClick();
        // The night button is tapped right after the menu opens; the menu then closes, which is
        // why the button is GONE afterwards.
        manual.nightButton.performClick();
        TestSupport.idleFor(500);
        assertEquals(View.GONE, manual.nightButton.getVisibility());
        assertEquals(R.drawable.ic_day, icon(manual.nightButton));
        assertEquals(AppData.texts.get(259), nightLabel.getText().toString());
        assertTrue(Manual.nightMode);
        assertEquals(app.getColor(R.color.colorPrimaryDark), manual.getWindow().getStatusBarColor());
        // Switching the mode keeps the viewer on page 2.
        assertEquals(2, manual.pdfView.getCurrentPage());

        manual.menuButton.performClick();
        manual.nightButton.performClick();
        TestSupport.idleFor(500);
        assertEquals(R.drawable.ic_night, icon(manual.nightButton));
        assertEquals(AppData.texts.get(258), nightLabel.getText().toString());
        assertFalse(Manual.nightMode);
        assertEquals(app.getColor(R.color.colorPrimary), manual.getWindow().getStatusBarColor());
        assertEquals(2, manual.pdfView.getCurrentPage());
    }

    @Test
    public void logoAndConnectivityMessages() throws Exception
    {
        AppData.appInfo = "Manuales Motos 7.1";
        Manual manual = open(2, 0);

        // Called directly with a null view; the toast joins appInfo, a line break and text 27.
        manual.clickLogoInf(null);
        TestSupport.idle();
        assertEquals("Manuales Motos 7.1\n" + AppData.texts.get(27), toast());

        // The first change only arms the messages; later ones are told
        TestSupport.setOnline(false);
        // Only one toast so far, the logo's: the first broadcast shows nothing.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        // A second broadcast while still offline shows text 26.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle();
        assertEquals(AppData.texts.get(26), toast());
        TestSupport.setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle();
        // Back online, the next broadcast shows text 23.
        assertEquals(AppData.texts.get(23), toast());
    }

    /** Opens the manual after the given number of openings; gives the review prompt it shows, if any. */
    private MessageDialog openAfter(int openings) throws Exception
    {
        // Seeds the opening count in preferences before the viewer reads it.
        app.getSharedPreferences("0010", 0).edit().putInt(Loader.OPEN_COUNT, openings).commit();
        Dialog before = ShadowDialog.getLatestDialog();
        open(2, 0);
        Dialog latest = ShadowDialog.getLatestDialog();
        // getLatestDialog can still return a dialog from an earlier test step, so only a new
        // MessageDialog whose title is text 150 counts as the review prompt; anything else gives
        // null.
        return latest != before && latest instanceof MessageDialog && AppData.texts.get(150)
                .equals(((MessageDialog) latest).titleView.getText().toString()) ? (MessageDialog) latest : null;
    }

    @Test
    public void reviewPromptOnEveryFifteenthOpeningAfterTheFifteenthUntilNever() throws Exception
    {
        // A stored count of 14 makes this opening the 15th, and no prompt comes.
        assertNull(openAfter(14));
        controller.pause().stop().destroy();
        // 28 makes this the 29th opening: no prompt.
        assertNull(openAfter(28));
        controller.pause().stop().destroy();
        // The 30th opening, counted by the viewer itself
        Dialog before = ShadowDialog.getLatestDialog();
        open(2, 0);
        // The viewer itself moves the count from 29 to 30, and this opening shows the prompt.
        MessageDialog prompt = (MessageDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, prompt);
        assertEquals(AppData.texts.get(150), prompt.titleView.getText().toString());
        // Declining with the negative button stops later prompts: even the 45th opening, seeded
        // with 44, shows none.
        prompt.negativeButton.performClick();
        controller.pause().stop().destroy();
        assertNull(openAfter(44));
    }

    /** Accepts the translate dialog and waits until the overlay shows the job's result. */
    private static TranslationJob translate(Manual manual) throws Exception
    {
        LoadingDialog loading = acceptTranslate(manual);
        // The job is reached through the loading dialog's cancel listener, the only handle the
        // test has on it.
        TranslationJob job = ((TranslationCancelListener) loading.cancelListener).job;
        // The job runs off the main thread, so await polls until it has finished and the overlay
        // shows.
        await(() -> job.finished && manual.translationLayout.getVisibility() == View.VISIBLE);
        // The wait of 3000 gives the loading dialog time to close after its last message, text
        // 300.
        TestSupport.idleFor(3000);
        assertFalse(loading.isShowing());
        assertEquals(AppData.texts.get(300), loading.messageView.getText().toString());
        return job;
    }

    /**
     * Native graphics mode is needed so pages and bitmaps are really drawn and the recognizer
     * below can read actual pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void translateShowsTheResultAndBackClosesItBeforeLeaving() throws Exception
    {
        Manual manual = open(3, 0, "Check the brake", "fluid before riding.");
        TranslationJob job = translate(manual);

        // The page's English shows in Apertium's Spanish: "Control el fluido de freno antes de montar."
        String shown = new TextRecognizerTask().run(new c.e.e.c.a.a_2(job.resultImage, 0)).getText();
        for (String word : new String[] {"fluido", "freno", "antes", "montar"})
            assertTrue(shown, shown.contains(word));
        // The English word must be gone from the picture, not only the Spanish words added.
        assertFalse(shown, shown.contains("brake"));
        // The page is rendered at the viewer's width.
        assertEquals(manual.pdfView.getWidth(), job.bitmap.getWidth());
        assertEquals(View.INVISIBLE, manual.mainLayout.getVisibility());
        assertSame(job.resultImage, ((BitmapDrawable) manual.translatedImage.getDrawable()).getBitmap());
        assertEquals(app.getColor(R.color.colorPrimaryDark), manual.getWindow().getStatusBarColor());

        // The first back press only closes the overlay; the viewer stays open.
        manual.onBackPressed();
        TestSupport.idleFor(1000);
        assertEquals(View.GONE, manual.translationLayout.getVisibility());
        assertEquals(View.VISIBLE, manual.mainLayout.getVisibility());
        assertFalse(manual.isFinishing());
        assertEquals(app.getColor(R.color.colorPrimary), manual.getWindow().getStatusBarColor());

        // A blank page: no text found, the page is shown as it is
        swipeUp(manual.pdfView);
        translate(manual);
        // With no text found, text 299 is shown and the page is left as it is.
        assertEquals(AppData.texts.get(299), toast());
        manual.onBackPressed();
        TestSupport.idleFor(1000);

        // With no overlay open, back finishes the viewer and clears the PDF bytes.
        manual.onBackPressed();
        assertTrue(manual.isFinishing());
        assertNull(AppData.pdfBytes);
    }

    @Test
    public void translateOfflineTellsTheUserAndCancelledShowsNothing() throws Exception
    {
        Manual manual = open(3, 0);
        TestSupport.setOnline(false);
        manual.findViewById(R.id.TraducirManual).performClick();
        TestSupport.idle();
        // Offline, the translate item shows text 26 and opens no dialog.
        assertEquals(AppData.texts.get(26), toast());
        assertNull(ShadowDialog.getLatestDialog());

        // The recognizer's worker is held busy while the user cancels
        TestSupport.setOnline(true);
        CountDownLatch busy = new CountDownLatch(1);
        // Holds the recognizer's worker with a task that blocks for up to 5 s, so the job cannot
        // finish before the cancel below.
        g_2.a().a.post(() -> {
            try
            {
                busy.await(5, TimeUnit.SECONDS);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
        });
        LoadingDialog loading = acceptTranslate(manual);
        // The user cancels while the worker is blocked.
        loading.cancelButton.performClick();
        TestSupport.idle();
        // Releasing the worker lets the job run on and see the cancel.
        busy.countDown();
        TranslationJob job = ((TranslationCancelListener) loading.cancelListener).job;
        // The job still reaches finished when cancelled; the test waits for it before checking.
        await(() -> job.finished);
        TestSupport.idleFor(1000);
        assertTrue(job.cancelled);
        assertFalse(loading.isShowing());
        assertEquals(View.GONE, manual.translationLayout.getVisibility());
        // A cancelled job leaves the overlay hidden and the viewer visible.
        assertEquals(View.VISIBLE, manual.mainLayout.getVisibility());
    }

    @Test
    public void missingManualShowsTheErrorAndFinishes() throws Exception
    {
        // reset left no current manual, so the viewer finishes at once with text 295 and the
        // suffix " (1)".
        Manual manual = Robolectric.buildActivity(Manual.class).create().get();
        TestSupport.idle();
        assertTrue(manual.isFinishing());
        assertEquals(AppData.texts.get(295) + " (1)", toast());

        // A current manual that was never stored on this device
        AppData.currentManual = new ManualItem("Otro", "Yamaha", "R1", null);
        // The bytes are set, but the record was never saved to LocalManuals, so the same error
        // follows.
        AppData.pdfBytes = pdf(1);
        manual = Robolectric.buildActivity(Manual.class).create().get();
        TestSupport.idle();
        assertTrue(manual.isFinishing());
        // A count of 2 shows the second toast really appeared, even though its text matches the
        // first.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(AppData.texts.get(295) + " (1)", toast());
    }
}
