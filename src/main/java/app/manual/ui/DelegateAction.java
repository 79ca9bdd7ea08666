/*
 * Bundles nine separate no-argument actions selected by kind, each reading its own target and
 * argument by cast. They cancel a PDF download, count load attempts, log an event and raise a flag
 * (kinds 2 and 5), build an object from a name and a serializer value (kinds 3, 6 and 7), or hand
 * a value to a repository reference (kind 4 and default). Kinds 3, 6 and 7 return the object they
 * build, and every other kind returns Unit.
 */
package app.manual.ui;

import androidx.compose.runtime.MutableState;

import app.velvavio.VelvaVioViewModel;
import app.search.BrandViewModel;

import db.x0_2;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pdf.PdfDownloader;
import pdf.PdfUseCase;

import repository.ManualsRepository;

import sb.d0_2;

import user.UserRepository;

public final class DelegateAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelegateAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) this.argument;
                PdfUseCase pdfUseCase = ((ManualsViewModel) this.target).dataManager.pdfUseCase;
                zb.b_2 tree = zb.d_2.a;
                tree.h("PdfUseCase");
                tree.a("cancelDownload");
                PdfDownloader downloader = pdfUseCase.downloader;
                // The cancelled flag is set before the job is cancelled, and the job is cancelled
                // only if one exists. Calling this with no download started therefore still clears
                // the state below.
                downloader.cancelled.set(true);
                x0_2 downloadJob = downloader.downloadJob;
                if (downloadJob != null) {
                    downloadJob.cancel(null);
                }
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ManualsViewModel manualsViewModel = (ManualsViewModel) this.target;
                Function1 onError = (Function1) this.argument;
                AtomicInteger atomicInteger = manualsViewModel.activeLoads;
                // Reports true once three retries have been used and starts counting again.
                Boolean limitReached;
                // Starting from 0, the first three calls return false as the counter goes to 1, 2
                // and 3. The fourth call sees 3, resets the counter to 0 and returns true.
                if (atomicInteger.get() >= 3) {
                    atomicInteger.set(0);
                    limitReached = Boolean.TRUE;
                } else {
                    atomicInteger.set(atomicInteger.get() + 1);
                    limitReached = Boolean.FALSE;
                }
                onError.invoke(limitReached);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState2 = (MutableState) this.argument;
                ((BrandViewModel) this.target).logEvent.invoke("search_models_event", Ga.w_2.a);
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                String str = (String) this.target;
                ob.f_2 serializer = (ob.f_2) this.argument;
                // Reached through the one-argument constructor, which fixes the name string.
                return t5.a_2.k(str, qb.c_2.d, new qb.g_2[0], new ob.e_2(serializer, 0));
            case 4:
                ((ManualsRepository) this.target).reference.d((a2.z_2) this.argument);
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState3 = (MutableState) this.argument;
                ((VelvaVioViewModel) this.target).imageCache.invoke("translator_event", Ga.w_2.a);
                mutableState3.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                sb.y_2 enumSerializer = (sb.y_2) this.target;
                String str2 = (String) this.argument;
                Enum[] values = enumSerializer.a;
                // The descriptor is sized by the number of constants, and then each name is added
                // in array order. An empty enum gives a descriptor with nothing added.
                d0_2 descriptor = new sb.x_2(str2, values.length);
                for (Enum entry : values) {
                    descriptor.i(entry.name(), false);
                }
                return descriptor;
            case 7:
                String str3 = (String) this.target;
                sb.Z_2 objectSerializer = (sb.Z_2) this.argument;
                return t5.a_2.k(str3, qb.j.f, new qb.g_2[0], new G9.a_2(objectSerializer, 6));
            default:
                j7.c_2 userReference = ((UserRepository) this.target).userReference;
                // A null reference means the field was never set. The Kotlin intrinsic then
                // throws, so the trailing throw is not reached.
                if (userReference != null) {
                    userReference.d((k8.m_2) this.argument);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("userReference");
                throw null;
        }
    }

    /**
     * Fixes kind 3 and the name string that this branch passes on together with the serializer.
     */
    public DelegateAction(ob.f_2 serializer) {
        this.kind = 3;
        this.target = "com.example.manualesapp.ui.compose.component.navigation.Routes";
        this.argument = serializer;
    }
}
