/*
 * Packs a page list and a ChapterResult into one Fa.i_2 pair, pages first and result second. Each
 * call to c makes a fresh instance that carries the caller's continuation and the same variant,
 * stores both values on it and runs invokeSuspend at once; invokeSuspend returns the pair. All
 * four variants take identical steps.
 */
package app.manual.ui;

import records.ChapterResult;

import java.util.List;

public final class PageLoadSuspend extends La.i_2 implements Sa.f_2 {

    /**
     * c writes these fields on the fresh instance and invokeSuspend reads them back. Keeping them
     * per instance stops one call's values from overwriting another's.
     */
    public List pages;
    public ChapterResult result;
    public final int variant;

    /**
     * arity goes to the superclass; c always passes 3, the number of its own parameters.
     */
    public PageLoadSuspend(int arity, Ja.e_2 completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object c(Object pagesArg, Object resultArg, Object continuationArg) {
        int variantValue = this.variant;
        List pages = (List) pagesArg;
        ChapterResult chapterResult = (ChapterResult) resultArg;
        Ja.e_2 continuation = (Ja.e_2) continuationArg;
        switch (variantValue) {
            case 0:
                {
                    PageLoadSuspend suspendLambda = new PageLoadSuspend(3, continuation, 0);
                    suspendLambda.pages = pages;
                    suspendLambda.result = chapterResult;
                    // invokeSuspend is given Fa.A_2.a, and its result goes straight back to the
                    // caller of c.
                    return suspendLambda.invokeSuspend(Fa.A_2.a);
                }
            case 1:
                {
                    PageLoadSuspend suspendLambda = new PageLoadSuspend(3, continuation, 1);
                    suspendLambda.pages = pages;
                    suspendLambda.result = chapterResult;
                    return suspendLambda.invokeSuspend(Fa.A_2.a);
                }
            case 2:
                {
                    PageLoadSuspend suspendLambda = new PageLoadSuspend(3, continuation, 2);
                    suspendLambda.pages = pages;
                    suspendLambda.result = chapterResult;
                    return suspendLambda.invokeSuspend(Fa.A_2.a);
                }
            default:
                {
                    PageLoadSuspend suspendLambda = new PageLoadSuspend(3, continuation, 3);
                    suspendLambda.pages = pages;
                    suspendLambda.result = chapterResult;
                    return suspendLambda.invokeSuspend(Fa.A_2.a);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch passes obj to S3.f_2.c0 before reading the fields, then builds the pair
        // from pages and result.
        switch (this.variant) {
            case 0:
                {
                    S3.f_2.c0(obj);
                    List pages = this.pages;
                    ChapterResult result = this.result;
                    return new Fa.i_2(pages, result);
                }
            case 1:
                {
                    S3.f_2.c0(obj);
                    List pages = this.pages;
                    ChapterResult result = this.result;
                    return new Fa.i_2(pages, result);
                }
            case 2:
                {
                    S3.f_2.c0(obj);
                    List pages = this.pages;
                    ChapterResult result = this.result;
                    return new Fa.i_2(pages, result);
                }
            default:
                {
                    S3.f_2.c0(obj);
                    List pages = this.pages;
                    ChapterResult result = this.result;
                    return new Fa.i_2(pages, result);
                }
        }
    }
}
