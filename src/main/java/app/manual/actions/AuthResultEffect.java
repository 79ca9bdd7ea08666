/*
 * Reacts to the AuthResult held in $authResult. A null result changes nothing. Otherwise
 * $isLoading is set false. A result with a user replaces the current Activity with MainActivity,
 * and a result with an error puts a string-resource message in $errorMessage. create copies the
 * states and context for each new continuation, and invoke runs that copy's invokeSuspend.
 */
package app.manual.actions;

import Fa.A_2;

import R.T0_2;
import R.Z_2;

import app.manual.auth.AuthResult;

import db.E_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelnelia.manualesapp.ui.compose.activity.main.MainActivity;

public final class AuthResultEffect extends La.i_2 implements Sa.e_2 {
    public final T0_2 $authResult;
    public final Context $context;
    public final Z_2 $errorMessage;
    public final Z_2 $isLoading;


    /**
     * The second Z_2 becomes $isLoading and the third becomes $errorMessage, and create keeps this
     * order when it copies the instance.
     */
    public AuthResultEffect(Z_2 state, Context context, Z_2 state2, Z_2 state3, Ja.e_2 continuation) {
        super(2, continuation);
        this.$authResult = state;
        $context = context;
        this.$isLoading = state2;
        this.$errorMessage = state3;
    }


    @Override
    public final Ja.e_2 create(Object obj, Ja.e_2 continuation) {
        return new AuthResultEffect((Z_2)this.$authResult, $context, this.$isLoading, this.$errorMessage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AuthResultEffect)create((E_2)obj, (Ja.e_2)continuation)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        
        S3.f_2.c0(obj);

        AuthResult authResult = (AuthResult)$authResult.getValue();
        
        // A null result returns before $isLoading is touched, so the loading flag keeps whatever
        // value it had.
        if (authResult == null) {
            return A_2.a;
        }
        
        $isLoading.setValue(Boolean.FALSE);
        
        // The user check and the error check are independent, so a result carrying both would
        // navigate and also set a message.
        if (authResult.user != null) {
            Context context = $context;
            // A Context that is not an Activity skips navigation entirely, and the error handling
            // below still runs.
            Activity activity = context instanceof Activity ? (Activity)context : null;
            if (activity != null) {
                // Reads a MainActivity constant before the activity is started.
                int entryCode = MainActivity.ENTRY_CODE;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
        
        Exception exception = authResult.error;
        if (exception != null) {
            zb.b_2 logger = zb.d_2.a;
            logger.h("AuthScreen");
            logger.c(exception);
            
            // Picks the message resource by the simple name of the exception class.
            String name = exception.getClass().getSimpleName();
            // Matching is by exact simple name, so a subclass with any other simple name falls
            // back to this default id.
            int messageId = 2131755063;
            
            Context context2 = $context;
            if(name.equals("FirebaseAuthUserCollisionException")){
                messageId = 2131755072;
                
            }else if(name.equals("FirebaseAuthInvalidUserException")){
                messageId = 2131755069;
            }
            String string = context2.getString(messageId);
            
            $errorMessage.setValue(string);
        }

        return A_2.a;
    }
}
