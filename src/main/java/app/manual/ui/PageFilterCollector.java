/*
 * Turns each pair of a model list and a ChapterResult into the item list that the view model's
 * pageFlow shows. It records the pending count on the view model and joins every download to its
 * model through manualLookup. It then keeps one subset, chosen by the first filter that applies:
 * loaded, then favorites, otherwise read progress. That subset goes through Ga.m_2.l0 with a
 * SortComparator picked per filter, and the result is published to pageFlow.
 */
package app.manual.ui;

import gb.Y_2;

import items.ManualItem;
import models.MangaModel;
import records.ChapterResult;
import records.DownloadInfo;
import sorting.SortComparator;

import java.util.ArrayList;
import java.util.List;

public final class PageFilterCollector implements gb.i_2 {

    public final ManualsViewModel viewModel;
    /**
     * filterLoaded is checked before filterFavorites, so when both are true only the loaded filter
     * applies.
     */
    public final boolean filterLoaded;
    public final boolean filterFavorites;

    public PageFilterCollector(
            ManualsViewModel viewModel,
            boolean filterLoaded,
            boolean filterFavorites) {

        this.viewModel = viewModel;
        this.filterLoaded = filterLoaded;
        this.filterFavorites = filterFavorites;
    }

    @Override
    public final Object i(
            Object collectorValue,
            Ja.e_2 continuation) {

        Fa.i_2 pair =
                (Fa.i_2) collectorValue;

        List models =
                (List) pair.a;

        ChapterResult chapterResult =
                (ChapterResult) pair.b;

        // When either half of the pair is null, nothing changes: pendingLoads and pageFlow keep
        // their previous values.
        if (models == null
                || chapterResult == null) {

            return Fa.A_2.a;
        }

        ManualsViewModel viewModel = this.viewModel;

        viewModel.pendingLoads.set(
                chapterResult.pendingCount);

        ArrayList items =
                new ArrayList<ManualItem>();

        // A download whose manualId matches no model in this list is dropped, so items can be
        // shorter than downloads. Example: three downloads, one with an unknown id, give two
        // items.
        for (DownloadInfo download : (List<DownloadInfo>) chapterResult.downloads) {

            MangaModel manga =
                    viewModel.dataManager
                            .manualLookup
                            .find(download.manualId, models);

            if (manga != null) {

                items.add(
                        new ManualItem(
                                manga,
                                download));
            }
        }

        Y_2 pageFlow =
                viewModel.pageFlow;

        List sorted;

        // Each branch gives Ga.m_2.l0 its own SortComparator number (14, 15 or 16) together with
        // its filtered list.
        if (this.filterLoaded) {

            ArrayList filtered =
                    new ArrayList<ManualItem>();

            for (Object obj : items) {

                DownloadInfo dl =
                        ((ManualItem) obj).download;

                Ta.l_2.c(dl);

                if (dl.loaded) {

                    filtered.add(obj);
                }
            }

            sorted =
                    Ga.m_2.l0(
                            new SortComparator(14),
                            filtered);

        } else if (
                this.filterFavorites) {

            ArrayList filtered =
                    new ArrayList<ManualItem>();

            for (Object obj : items) {

                DownloadInfo dl =
                        ((ManualItem) obj).download;

                Ta.l_2.c(dl);

                if (dl.favorite) {

                    filtered.add(obj);
                }
            }

            sorted =
                    Ga.m_2.l0(
                            new SortComparator(15),
                            filtered);

        } else {

            ArrayList filtered =
                    new ArrayList<ManualItem>();

            for (Object obj : items) {

                DownloadInfo dl =
                        ((ManualItem) obj).download;

                // readPage is null only for an item without a download. The comparison below
                // unboxes it, which throws on null, so only items that have a download can reach
                // filtered. Example: readPage values 0, 5 and 2 keep the last two items.
                Long readPage =
                        dl != null
                                ? Long.valueOf(dl.readPage)
                                : null;

                Ta.l_2.c(readPage);

                if (readPage > 0) {

                    filtered.add(obj);
                }
            }

            sorted =
                    Ga.m_2.l0(
                            new SortComparator(16),
                            filtered);
        }

        // Calling getClass() on a null pageFlow throws NullPointerException, so nothing is
        // published in that case.
        pageFlow.getClass();

        pageFlow.l(
                null,
                sorted);

        return Fa.A_2.a;
    }
}
