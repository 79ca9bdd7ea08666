/*
 * Bundles four click actions for the manual screens into one Function0, chosen by caseIndex: a
 * coin check before buying a manual, a PDF download with progress and share callbacks, an ad-gated
 * open of a manual, and a toggle that either closes or starts image translation. Each constructor
 * fixes caseIndex and puts its captured values into the same seven generic fields, so a field's
 * real type depends on the case, and each handler casts it back. invoke routes to the matching
 * private method, which updates MutableState values or launches asynchronous work and then returns
 * UnitValue.INSTANCE. The first three cases use logEvent and dataManager from a ManualsViewModel;
 * the last uses a VelvaVioViewModel.
 */
package app.manual.ui;

import ads.AdsUseCase;
import adsloader.AdsLoader;
import adsloader.AdsLoaderCoroutine;
import data.HistorySource;
import collections.EmptyMap;
import collections.MapUtils;
import mainscreen.DialogFlagSetter;
import common.IntStateSetter;
import components.ComponentProvider;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLaunchers;
import coroutines.Job;
import dispatch.MainHandlerDispatcher;
import functions.Function0;
import functions.Function1;
import intrinsics.Intrinsics;
import items.ManualItem;
import kotlincore.PairResult;
import kotlincore.UnitValue;
import logging.Logger;
import logging.Logging;
import mainthread.MainDispatcherLoader;
import mlcontext.ComponentContext;
import mlmodels.ModelManager;
import modelmanager.ModelManagerBackend;
import models.MangaModel;
import navigation.AdShowCallback;
import navigation.TranslateCallback;
import pdf.PdfDownloadCoroutine;
import pdf.PdfDownloader;
import pdf.PdfUseCase;
import runtime.MutableIntState;
import runtime.MutableState;
import scheduling.BackgroundScheduler;
import app.velvavio.VelvaVioViewModel;
import translatemodel.TranslateModel;
import translator.FailureListenerAdapter;
import translator.OnSuccessCallback;
import translator.SuccessListenerAdapter;
import translator.TranslatorModelStore;
import translator.TranslatorUseCase;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

import java.util.Locale;

public final class ManualActionHandler implements Function0 {

    /**
     * Selects the handler in invoke; each constructor sets its own value, from 0 to 3.
     */
    public final int caseIndex;
    public final ViewModel viewModel;
    /**
     * These five fields are reused across cases, and their names fit only some of them. For
     * example, snackbarMessage holds the insufficient-coins flag in case 0 and the download-models
     * dialog flag in case 3, and context holds an int state in cases 0 and 1.
     */
    public final MutableState showDialog;
    public final MutableState snackbarMessage;
    public final Object currentManual;
    public final Object context;
    public final Object extra;

    /**
     * Case 0: userCoins goes into context, adjustPrice into extra, and the two dialog flags into
     * showDialog and snackbarMessage.
     */
    public ManualActionHandler(ManualsViewModel manualsViewModel, ManualItem manualItem, MutableIntState userCoins, MutableIntState adjustPrice, MutableState showPurchaseDialog, MutableState showInsufficientCoinsDialog) {
        this.caseIndex = 0;
        this.viewModel = manualsViewModel;
        this.currentManual = manualItem;
        this.context = userCoins;
        this.extra = adjustPrice;
        this.showDialog = showPurchaseDialog;
        this.snackbarMessage = showInsufficientCoinsDialog;
    }

    /**
     * Case 1: the progress int state goes into context, the download dialog flag into showDialog,
     * and the Android Context into extra.
     */
    public ManualActionHandler(ManualsViewModel manualsViewModel, ManualItem manualItem, MutableIntState mutableIntState, MutableState mutableState, android.content.Context context, MutableState mutableState2) {
        this.caseIndex = 1;
        this.viewModel = manualsViewModel;
        this.currentManual = manualItem;
        this.context = mutableIntState;
        this.showDialog = mutableState;
        this.extra = context;
        this.snackbarMessage = mutableState2;
    }

    /**
     * Case 2: here context really holds the Android Context, and extra holds the navigation
     * function.
     */
    public ManualActionHandler(ManualsViewModel manualsViewModel, android.content.Context context, MutableState mutableState, Function1 function1, ManualItem manualItem, MutableState mutableState2) {
        this.caseIndex = 2;
        this.viewModel = manualsViewModel;
        this.context = context;
        this.showDialog = mutableState;
        this.extra = function1;
        this.currentManual = manualItem;
        this.snackbarMessage = mutableState2;
    }

    /**
     * Image translation: the view model is an VelvaVioViewModel and the Android Context is
     * stored in currentManual.
     */
    public ManualActionHandler(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, android.content.Context context, VelvaVioViewModel velvaVioViewModel) {
        // showTranslate goes into showDialog, the download-models dialog flag into
        // snackbarMessage, the load-dialog flag into context, and the snackbar state into extra.
        this.caseIndex = 3;
        this.viewModel = velvaVioViewModel;
        this.showDialog = mutableState;
        this.snackbarMessage = mutableState2;
        this.currentManual = context;
        this.context = mutableState3;
        this.extra = mutableState4;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // The constructors only ever set 0 to 3; any value other than 0, 1 or 2 falls through to
        // translateImage.
        switch (caseIndex) {
            case 0:
                return purchaseManual();
            case 1:
                return downloadPdf();
            case 2:
                return openManual();
            default:
                return translateImage();
        }
    }

    /**
     * Logs the purchase with the manual id, then opens one of two dialogs by comparing the user's
     * coins with the price. It only flips a dialog flag and buys nothing itself.
     */
    private Object purchaseManual() {
        ManualItem currentManual = (ManualItem) this.currentManual;
        Intrinsics.checkNotNullParameter(currentManual, "$currentManual");
        MutableIntState userCoins = (MutableIntState) this.context;
        Intrinsics.checkNotNullParameter(userCoins, "$userCoins$delegate");
        MutableIntState adjustPrice = (MutableIntState) this.extra;
        Intrinsics.checkNotNullParameter(adjustPrice, "$adjustPrice$delegate");
        MutableState showPurchaseDialog = this.showDialog;
        Intrinsics.checkNotNullParameter(showPurchaseDialog, "$showPurchaseDialog$delegate");
        MutableState showInsufficientCoinsDialog = this.snackbarMessage;
        Intrinsics.checkNotNullParameter(showInsufficientCoinsDialog, "$showInsufficientCoinsDialog$delegate");

        HistorySource logEvent = ((ManualsViewModel) this.viewModel).logEvent;
        String id = currentManual.manual.id;
        logEvent.invoke("purchase_manual_event", MapUtils.mapOf(new PairResult("id", id)));

        // The test is strict. With 60 coins and a price of 50 the purchase dialog opens, but with
        // 50 coins and a price of 50 the insufficient-coins dialog opens instead.
        if (userCoins.getIntValue() > adjustPrice.getIntValue()) {
            showPurchaseDialog.setValue(Boolean.TRUE);
        } else {
            showInsufficientCoinsDialog.setValue(Boolean.TRUE);
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Logs a share event, resets progress to 0 and starts a fresh PDF download for the manual,
     * first cancelling any job the shared PdfDownloader still holds. File, progress, success and
     * error are reported through the four callback objects built below, which capture the dialog
     * flag, the progress state, the snackbar state and the Context.
     */
    private Object downloadPdf() {
        ManualItem currentManual = (ManualItem) this.currentManual;
        Intrinsics.checkNotNullParameter(currentManual, "$currentManual");
        MutableIntState progressDownloadPdfDialog = (MutableIntState) this.context;
        Intrinsics.checkNotNullParameter(progressDownloadPdfDialog, "$progressDownloadPdfDialog$delegate");
        MutableState showDownloadPdfDialog = this.showDialog;
        Intrinsics.checkNotNullParameter(showDownloadPdfDialog, "$showDownloadPdfDialog$delegate");
        Context context = (Context) this.extra;
        Intrinsics.checkNotNullParameter(context, "$context");
        MutableState snackbarMessage = this.snackbarMessage;
        Intrinsics.checkNotNullParameter(snackbarMessage, "$snackbarMessage$delegate");
        ManualsViewModel viewModel = (ManualsViewModel) this.viewModel;

        // Analytics
        HistorySource logEvent = viewModel.logEvent;
        MangaModel manual = currentManual.manual;
        String id = manual.id;
        logEvent.invoke("share_manual_event", MapUtils.mapOf(new PairResult("id", id)));

        // Reset progress
        progressDownloadPdfDialog.setIntValue(0);

        // Callbacks
        DialogFlagSetter onFile = new DialogFlagSetter(showDownloadPdfDialog, 14);
        // onProgress is built on the same progress state that was just reset to 0, so each new
        // download starts its bar from zero.
        IntStateSetter onProgress = new IntStateSetter(progressDownloadPdfDialog, 1);
        // The success and error callbacks share the Context, the download dialog flag and the
        // snackbar state; both use variant 0.
        PdfShareCallback onSuccess = new PdfShareCallback(context, showDownloadPdfDialog, snackbarMessage, 0);
        PdfShareErrorCallback onError = new PdfShareErrorCallback(context, showDownloadPdfDialog, snackbarMessage, 0);

        String id2 = manual.id;
        Intrinsics.checkNotNullParameter(id2, "id");
        String path = manual.path;
        Intrinsics.checkNotNullParameter(path, "path");

        PdfUseCase pdfUseCase = viewModel.dataManager.pdfUseCase;
        // The file path is the manual's path plus a fixed suffix; for example, "manuals/abc"
        // becomes "manuals/abc/pdf.pdf".
        String fullPath = path.concat("/pdf.pdf");
        pdfUseCase.getClass();
        Intrinsics.checkNotNullParameter(fullPath, "path");
        Logger logger = Logging.logger;
        logger.tag("PdfUseCase");
        logger.log("getPdfFile");

        PdfDownloader downloader = pdfUseCase.downloader;
        downloader.getClass();
        // Clears the downloader's shared cancelled flag before the new launch, so it starts out
        // false for this download.
        downloader.cancelled.set(false);

        // Cancel a download that is still running
        Job job = downloader.job;
        // A null job means nothing has been launched yet. Otherwise the old job is cancelled here,
        // because downloader.job is overwritten below and the old reference would be lost.
        if (job != null) {
            job.cancel(null);
        }

        PdfDownloadCoroutine coroutine = new PdfDownloadCoroutine(
                downloader, id2, onFile, fullPath, onError, onSuccess, onProgress, null
        );
        // Storing the new job lets the next call to this method cancel it in the step above.
        downloader.job = CoroutineLaunchers.launch(downloader.scope, null, null, coroutine, 3);

        return UnitValue.INSTANCE;
    }

    /**
     * Logs two ad events. Then, only when the Context is an Activity, it shows the load dialog and
     * launches the ad coroutine on the main dispatcher. The outcome reaches one of two
     * ManualDialogCallback variants, which either navigate to the manual or post a snackbar
     * message.
     */
    private Object openManual() {
        Context context = (Context) this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MutableState showLoadDialog = this.showDialog;
        Intrinsics.checkNotNullParameter(showLoadDialog, "$showLoadDialog$delegate");
        Function1 navigateTo = (Function1) this.extra;
        Intrinsics.checkNotNullParameter(navigateTo, "$navigateTo");
        ManualItem currentManual = (ManualItem) this.currentManual;
        Intrinsics.checkNotNullParameter(currentManual, "$currentManual");
        MutableState snackbarMessage = this.snackbarMessage;
        Intrinsics.checkNotNullParameter(snackbarMessage, "$snackbarMessage$delegate");
        ManualsViewModel viewModel = (ManualsViewModel) this.viewModel;

        HistorySource logEvent = viewModel.logEvent;
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        logEvent.invoke("open_manual_with_ad_event", emptyMap);
        logEvent.invoke("ad_interstitial_rewarded_event", emptyMap);

        // An ad can only be shown from an activity
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // The events are already logged at this point, so a non-Activity Context still records
        // them but shows no dialog and starts no ad.
        if (activity == null) {
            return UnitValue.INSTANCE;
        }

        // The flag is raised before the launch; onDismiss, built on the same flag, is handed to
        // the coroutine.
        showLoadDialog.setValue(Boolean.TRUE);

        DialogFlagSetter onDismiss = new DialogFlagSetter(showLoadDialog, 13);
        // Variant 0 handles the rewarded path and variant 1 the failed path. Both navigate on true
        // and differ only in the string resource they post on false.
        ManualDialogCallback onRewarded = new ManualDialogCallback(navigateTo, currentManual, context, snackbarMessage, 0);
        ManualDialogCallback onFailed   = new ManualDialogCallback(navigateTo, currentManual, context, snackbarMessage, 1);

        AdsUseCase adsUseCase = viewModel.dataManager.adsUseCase;
        // The view model travels with each callback wrapper; AdShowCallback uses variant 4 and
        // AdFailedToShowCallback uses variant 1.
        AdShowCallback showCallback = new AdShowCallback(4, viewModel, onRewarded);
        AdFailedToShowCallback failedCallback = new AdFailedToShowCallback(1, viewModel, onFailed);
        adsUseCase.getClass();

        Logger logger = Logging.logger;
        logger.tag("AdsUseCase");
        logger.log("loadAndShowAdInterstitialRewarded");

        AdsLoader adsLoader = adsUseCase.adsLoader;
        adsLoader.getClass();

        BackgroundScheduler defaultScheduler = CoroutineDispatchers.DEFAULT;
        MainHandlerDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        AdsLoaderCoroutine coroutine = new AdsLoaderCoroutine(
                activity, onDismiss, adsLoader, showCallback, failedCallback, null
        );
        // Unlike the PDF job, the returned job is not stored, so a second tap launches another ad
        // coroutine without cancelling the first.
        CoroutineLaunchers.launch(adsLoader.scope, mainDispatcher, null, coroutine, 2);

        return UnitValue.INSTANCE;
    }

    /**
     * Acts as a toggle on showTranslate. When it is true, it is simply set to false. When it is
     * false, the method asks for the downloaded translation models and hands the result to
     * TranslateCallback, together with the current model's source language and the device
     * language. Nothing happens when viewModel.errorState holds null.
     */
    private Object translateImage() {
        VelvaVioViewModel viewModel = (VelvaVioViewModel) this.viewModel;
        MutableState showTranslate = this.showDialog;
        MutableState showDownloadTranslatorModelsDialog = this.snackbarMessage;
        Context context = (Context) this.currentManual;
        MutableState showLoadDialog = (MutableState) this.context;
        MutableState snackbarMessage = (MutableState) this.extra;

        Intrinsics.checkNotNullParameter(showTranslate, "$showTranslate$delegate");
        Intrinsics.checkNotNullParameter(showDownloadTranslatorModelsDialog, "$showDownloadTranslatorModelsDialog$delegate");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(showLoadDialog, "$showLoadDialog$delegate");
        Intrinsics.checkNotNullParameter(snackbarMessage, "$snackbarMessage$delegate");

        // Unboxing throws a NullPointerException if showTranslate holds null, so it must always
        // hold a Boolean.
        if (!(Boolean) showTranslate.getValue()) {
            TranslateCallback onResult = new TranslateCallback(
                    showDownloadTranslatorModelsDialog,
                    showLoadDialog,
                    showTranslate,
                    snackbarMessage,
                    context,
                    viewModel
            );

            // TranslatorErrorCallback uses variant 3 with the Context and the snackbar state; it
            // receives failures of the model query below.
            TranslatorErrorCallback onFailure = new TranslatorErrorCallback(context, snackbarMessage, 3);

            // errorState is read as a MangaModel, and its language field becomes the source
            // language.
            MangaModel model = (MangaModel) viewModel.errorState.getValue();
            if (model != null) {
                String sourceLang = model.language;
                // The device language comes from the default Locale, for example "en" for an
                // English locale; both languages are later passed to OnSuccessCallback.
                String deviceLang = Locale.getDefault().getLanguage();

                TranslatorUseCase translatorUseCase = viewModel.dataManager.translatorUseCase;
                Intrinsics.checkNotNull(deviceLang);
                translatorUseCase.getClass();
                Intrinsics.checkNotNullParameter(sourceLang, "sourceLanguage");
                Logger logger = Logging.logger;
                logger.tag("TranslatorUseCase");
                logger.log("isModelsExists");

                TranslatorModelStore store = translatorUseCase.store;
                store.getClass();

                Class<ModelManager> managerClass = ModelManager.class;
                ModelManager instance;
                // The ModelManager lookup is synchronized on its class object, so concurrent
                // callers fetch the component one at a time.
                synchronized (managerClass) {
                    instance = (ModelManager) ComponentContext.getInstance().get(managerClass);
                }

                // Preconditions.checkNotNull throws a NullPointerException when no provider is
                // registered for TranslateModel, before getDownloadedModels is reached.
                ComponentProvider modelHelperProvider = (ComponentProvider) instance.providers.get(TranslateModel.class);
                Preconditions.checkNotNull(modelHelperProvider);

                // The Task completes asynchronously, so this method returns before either listener
                // runs. Success goes through the adapter to OnSuccessCallback, and failure goes
                // through the store to onFailure.
                Task task = ((ModelManagerBackend) modelHelperProvider.get()).getDownloadedModels();
                OnSuccessCallback onSuccess = new OnSuccessCallback(
                        onResult, sourceLang, deviceLang, 0
                );
                task.addOnSuccessListener(new SuccessListenerAdapter(1, onSuccess))
                        .addOnFailureListener(new FailureListenerAdapter(store, onFailure, 1));
            }
        } else {
            // A second press while translation is showing turns it off without any model check.
            showTranslate.setValue(Boolean.FALSE);
        }

        return UnitValue.INSTANCE;
    }
}
