/*
 * Holds the DataManager for the manuals screen and copies some of its flows and callbacks into
 * fields. It also exposes two things that PageFilterCollector updates: pageFlow, which gets the
 * filtered and sorted item list, and pendingLoads, which gets the pending count of each
 * ChapterResult. submitManualModel passes a model to the DataManager's add or remove callback.
 * loadPages starts a LoadPagesSuspend in the view model scope.
 */
package app.manual.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import db.H_2;
import db.P_2;

import gb.L_2;
import gb.Y_2;

import data.CacheFlowSource;
import data.DataManager;
import data.HistorySource;

import mainscreen.RetryAction;

import models.MangaModel;

import java.util.concurrent.atomic.AtomicInteger;

public final class ManualsViewModel extends ViewModel {

    public final DataManager dataManager;

    /**
     * PageFilterCollector publishes its sorted ManualItem list through this field by calling
     * pageFlow.l(null, sorted).
     */
    public final Y_2 pageFlow =
            L_2.b(null);

    /**
     * PageFilterCollector overwrites this with chapterResult.pendingCount for each pair where both
     * halves are non-null. Being an AtomicInteger, it can be set and read from different threads.
     */
    public final AtomicInteger pendingLoads = new AtomicInteger(0);
    public final AtomicInteger activeLoads = new AtomicInteger(0);
    public final CacheFlowSource cacheFlow;
    public final CacheFlowSource historyFlow;
    public final RetryAction onRetry;
    public final HistorySource logEvent;
    public final ManualsLoadTask loadJob;

    public ManualsViewModel(DataManager dataManager) {

        Ta.l_2.f(dataManager, "dataManager");

        this.dataManager = dataManager;

        // Gets this before cacheFlow, historyFlow, onRetry and logEvent are assigned, so those
        // fields are still null at this point.
        this.loadJob = new ManualsLoadTask(this, null, 0);

        this.cacheFlow = dataManager.cacheFlow;

        this.historyFlow = dataManager.historyFlow;

        this.onRetry = new RetryAction(this, 2);

        this.logEvent = dataManager.settingsFlow;
    }

    public final void submitManualModel(
            MangaModel manualModel,
            boolean shouldDownload) {

        Ta.l_2.f(manualModel, "manualModel");

        DataManager dataManager = this.dataManager;

        // The add callback takes the whole model, the remove callback only its id.
        if (shouldDownload) {

            dataManager.addManual.invoke(manualModel);

        } else {

            dataManager.removeManual.invoke(manualModel.id);
        }
    }

    /**
     * Static entry point with a defaults bitmask. Bit 1 forces shouldDownload to false and bit 2
     * forces shouldDownload2 to false; a clear bit keeps the value passed in. Example: defaults 3
     * gives false, false whatever was passed; defaults 2 with shouldDownload true gives true,
     * false.
     */
    public static void loadPages(
            ManualsViewModel viewModel,
            boolean shouldDownload,
            boolean shouldDownload2,
            int defaults) {

        boolean shouldDownloadValue =
                (defaults & 1) != 0
                        ? false
                        : shouldDownload;

        boolean shouldDownload2Value =
                (defaults & 2) != 0
                        ? false
                        : shouldDownload2;

        // androidx cancels the scope from getViewModelScope when this view model is cleared. The
        // two resolved flags go into a new LoadPagesSuspend.
        H_2.w(ViewModelKt.getViewModelScope(viewModel), P_2.b, null, new LoadPagesSuspend(viewModel, shouldDownloadValue, shouldDownload2Value, null), 2);
    }
}
