/*
 * Implements three one-argument callbacks for the main screen, the kind fixed by which constructor
 * built the instance. Kind 0 adds a kind-0 LifecycleEffectObserver to the owner's lifecycle inside
 * a DisposableEffect and returns an f0_2 holding the owner and observer. Kind 1 registers a login
 * handler with the callback manager under the login request code and returns an f0_2 holding both
 * managers. Kind 2 fills the list scope with a search header and then, for a non-empty query, the
 * matches or a no-results notice with a request-manual prompt.
 */
package mainscreen;

import A0.Y_2;

import B.f0_2;

import D0.d1_2;

import R.H_2;
import R.T0_2;
import R.Z_2;

import android.content.Context;

import auth.LoginViewModel;

import com.pelnelia.manualesapp.ui.compose.activity.main.MainActivity;

import components.SearchResultItem;
import app.manuals.settings.SettingsListItem;

import java.util.List;

import login.FacebookLoginCallback;

import n2.E_2;

import navigation.NavigateAction;

import search.RequestManualPrompt;
import search.SearchLambdas;

public final class MainScreenCallbacks implements Sa.c_2 {
    /**
     * Each constructor stores its arguments in these generic fields differently, and the matching
     * branch in invoke casts them back, so a field must be read with the cast of its kind.
     */
    public final Object extra;
    public final Object flag;
    public final int kind;
    public final Object owner;
    public final Z_2 state;
    public final Object target;

    /**
     * Kind 1: the fields hold the login manager, callback manager, login view model, context and
     * snackbar message state.
     */
    public MainScreenCallbacks(g4.A_2 loginManager, I3.o_2 callbackManager, LoginViewModel loginViewModel, Context context, Z_2 mutableState) {
        this.kind = 1;
        this.owner = loginManager;
        this.target = callbackManager;
        this.extra = loginViewModel;
        this.flag = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                H_2 scope = (H_2) obj;
                androidx.lifecycle.t_2 lifecycleOwner = (androidx.lifecycle.t_2) this.owner;
                Ta.l_2.f(lifecycleOwner, "$lifecycleOwner");
                MainActivity mainActivity = (MainActivity) this.target;
                Ta.l_2.f(mainActivity, "this$0");
                E_2 navController = (E_2) this.extra;
                Ta.l_2.f(navController, "$navController");
                Z_2 isLaunchBillingFlow = this.state;
                Ta.l_2.f(isLaunchBillingFlow, "$isLaunchBillingFlow$delegate");
                Z_2 isPausedForAdAppOpen = (Z_2) this.flag;
                Ta.l_2.f(isPausedForAdAppOpen, "$isPausedForAdAppOpen$delegate");
                Ta.l_2.f(scope, "$this$DisposableEffect");
                // The kind-0 observer handles ON_STOP and ON_RESUME for the app-open ad using
                // these two states.
                LifecycleEffectObserver lifecycleEffectObserver = new LifecycleEffectObserver(mainActivity, navController, isLaunchBillingFlow, isPausedForAdAppOpen, 0);
                lifecycleOwner.i().a(lifecycleEffectObserver);
                return new f0_2(4, lifecycleOwner, lifecycleEffectObserver);
            case 1:
                H_2 effectScope = (H_2) obj;
                g4.A_2 loginManager = (g4.A_2) this.owner;
                Ta.l_2.f(loginManager, "$fbLoginManager");
                I3.o_2 callbackManager = (I3.o_2) this.target;
                Ta.l_2.f(callbackManager, "$fbCallBackManager");
                Context context = (Context) this.flag;
                Ta.l_2.f(context, "$context");
                Z_2 snackbarMessage = this.state;
                Ta.l_2.f(snackbarMessage, "$snackbarMessage$delegate");
                Ta.l_2.f(effectScope, "$this$DisposableEffect");
                FacebookLoginCallback loginCallback = new FacebookLoginCallback((LoginViewModel) this.extra, context, snackbarMessage);
                // Only the provided callback manager can route login results by request code
                if (callbackManager instanceof X3.g_2) {
                    int requestCode = X3.f_2.Login.a();
                    g4.x_2 callbackHandler = new g4.x_2(loginManager, loginCallback);
                    X3.g_2 callbackManagerImpl = (X3.g_2) callbackManager;
                    // Put replaces any handler stored earlier under the same request code.
                    callbackManagerImpl.a.put(requestCode, callbackHandler);
                    return new f0_2(6, loginManager, callbackManager);
                }
                // Any other manager type throws before a handler is stored.
                throw new I3.s_2("Unexpected CallbackManager, please use the provided Factory.");
            default:
                E.d_2 listScope = (E.d_2) obj;
                T0_2 query = this.state;
                Ta.l_2.f(query, "$query$delegate");
                T0_2 filteredSearchContent = (Z_2) this.flag;
                Ta.l_2.f(filteredSearchContent, "$filteredSearchContent$delegate");
                Sa.c_2 navigateTo = (Sa.c_2) this.target;
                Ta.l_2.f(navigateTo, "$navigateTo");
                Z_2 showRequestManualDialog = (Z_2) this.extra;
                Ta.l_2.f(showRequestManualDialog, "$showRequestManualDialog$delegate");
                Ta.l_2.f(listScope, "$this$DefaultScaffold");
                // The search header is added first on every call, even when the query is empty.
                t5.a_2.y(listScope, new Z.a_2(1058720080, new SettingsListItem(3, (d1_2) this.owner, query), true));
                // With a query, list the matches or offer to request the missing manual
                if (((String) query.getValue()).length() > 0) {
                    if (!((List) filteredSearchContent.getValue()).isEmpty()) {
                        List list = (List) filteredSearchContent.getValue();
                        // Adds list.size() items, each built by SearchResultItem from the same
                        // list and the navigate action.
                        listScope.X(list.size(), null, new Y_2(18, list), null, new Z.a_2(-886456479, new SearchResultItem(3, (NavigateAction) navigateTo, list), true));
                        break;
                    } else {
                        t5.a_2.y(listScope, SearchLambdas.noResults);
                        RequestManualPrompt requestManualPrompt = new RequestManualPrompt(showRequestManualDialog, 0);
                        t5.a_2.y(listScope, new Z.a_2(1618822598, requestManualPrompt, true));
                        break;
                    }
                }
                break;
        }
        return Fa.A_2.a;
    }

    /**
     * Kind 0: owner, activity, navigation controller, billing-flow state and paused state.
     */
    public MainScreenCallbacks(androidx.lifecycle.t_2 lifecycleOwner, MainActivity mainActivity, E_2 navController, Z_2 mutableState, Z_2 mutableState2) {
        this.kind = 0;
        this.owner = lifecycleOwner;
        this.target = mainActivity;
        this.extra = navController;
        this.state = mutableState;
        this.flag = mutableState2;
    }

    /**
     * Kind 2: focus manager, query, filtered results, navigate action and request-manual dialog
     * state.
     */
    public MainScreenCallbacks(d1_2 focusManager, Z_2 mutableState, Z_2 mutableState2, NavigateAction navigateAction, Z_2 mutableState3) {
        this.kind = 2;
        this.owner = focusManager;
        this.state = mutableState;
        this.flag = mutableState2;
        this.target = navigateAction;
        this.extra = mutableState3;
    }
}
