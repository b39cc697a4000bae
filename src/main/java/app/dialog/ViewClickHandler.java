/*
 * One click listener class serves many screens. The constructor stores a target object and an
 * integer kind, and onClick switches on the kind, casts the target to the type that branch expects
 * and runs that screen's action. Kinds 0 and 2 expect Kotlin function targets; the others expect
 * fragments, dialogs or widget views. Each branch casts without checking, so the caller must pair
 * each kind with a target of the matching type, or the click throws ClassCastException. Any kind
 * outside 0 to 27, negative values included, falls to the default branch, which toggles video
 * playback.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.os.BaseBundle;
import android.view.View;

import app.message.delete.EmailListItem;
import navigator.AuthNavigator;
import app.navigation.AppNavigator;
import app.navigation.signup.SignUpEvent;
import app.offline.OfflineDestination;
import app.shared.PlayerFallbackState;
import app.ui.expand.CollapseListener;
import app.ui.expand.CollapseUpdateListener;
import app.ui.expand.ExpandListener;
import app.ui.expand.ExpandUpdateListener;
import app.security.phone.ChangePhoneAction;
import androidx.navigation.fragment.NavHostFragment;

import com.torronor.majica.R;
import com.torronor.majica.core.dialog.FlushDialogFragment;
import com.torronor.majica.core2.widget.ExpandableTextView;
import com.torronor.majica.features.auth.AuthViewModel;
import com.torronor.majica.features.auth.lens.LensFragment;
import com.torronor.majica.features.auth.navigator.args.ConfirmationArgs;
import com.torronor.majica.features.auth.signup.SignUpFragment;
import com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermFragment;
import com.torronor.majica.features.auth.terms.registration.RegistrationMethodSelectionFragment;
import com.torronor.majica.features.charge.biometric.ErrorBiometricFragment;
import com.torronor.majica.features.common_offline_error.CommonOfflineErrorFragment;
import com.torronor.majica.features.home.gift.EGiftFragment;
import com.torronor.majica.features.home.linkinformation.LinkInformationFragment;
import com.torronor.majica.features.home.linkinformation.WebViewInstagramFragment;
import com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateFragment;
import com.torronor.majica.features.home.suspendaccount.SuspendAccountFragment;
import com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessFragment;
import com.torronor.majica.features.homepopup.DebugModePopup;
import com.torronor.majica.features.homepopup.authpin.AuthPinFragment;
import com.torronor.majica.features.homepopup.webview.PopupWebViewDialogFragment;
import com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionFragment;
import com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionFragment;
import com.torronor.majica.features.message.delete.DeleteFragment;
import com.torronor.majica.features.message.delete.DeleteViewModel;
import com.torronor.majica.features.message.deletefanship.AlnovanAction;
import com.torronor.majica.features.message.deletefanship.AlnovanDeleteFragment;
import com.torronor.majica.features.message.deletefanship.AlnovanDeleteViewModel;
import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberFragment;
import com.torronor.majica.features.security.registPhoneSuccess.RegistPhoneNumberSuccess;
import com.torronor.majica.features.storesearch.storeinfo.StoreInfoFragment;
import com.torronor.majica.features.webview.WebViewFragment;
import com.torronor.majica.navigator.args.IntegrateArgs;
import com.torronor.majica.widgets.fabmenus.fab.FloatingActionButton;
import com.twitter.sdk.android.tweetcomposer.ComposerView;
import com.twitter.sdk.android.tweetui.internal.VideoControlView;
import com.twitter.sdk.android.tweetui.internal.VideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ViewClickHandler
implements View.OnClickListener {
    /**
     * Selects the branch run in onClick. It is fixed for the life of the listener.
     */
    public final int kind;
    /**
     * The receiver of the click action. Its real type depends on kind and is recovered by a cast
     * in each branch.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 has no body and breaks out of the switch, so it reaches the function call at the
        // end of the method.
        switch (this.kind) {
            default: {
                // The player is toggled: it pauses if playing and starts otherwise. The controls
                // are then shown in either case, so a tap always brings them up.
                VideoControlView videoControlView = (VideoControlView)this.target;
                if (((VideoView)videoControlView.player).isPlaying()) {
                    ((VideoView)videoControlView.player).pause();
                } else {
                    ((VideoView)videoControlView.player).start();
                }
                videoControlView.show();
                return;
            }
            case 27: {
                // The composer's current text is read at click time and passed to onTweetPost.
                // This branch casts the callbacks to the concrete ComposerCallbacksImpl, so it
                // needs that implementation.
                ComposerView composerView = (ComposerView)this.target;
                com.twitter.sdk.android.tweetcomposer.ComposerController.ComposerCallbacks callbacks = composerView.callbacks;
                String tweetText = composerView.getTweetText();
                ((com.twitter.sdk.android.tweetcomposer.ComposerController.ComposerCallbacksImpl)callbacks).onTweetPost(tweetText);
                return;
            }
            case 26: {
                // The click is forwarded to the button's own listener with the button itself as
                // the view, not the view that was clicked. If no listener is set, the click does
                // nothing.
                FloatingActionButton button = (FloatingActionButton)this.target;
                View.OnClickListener listener = button.getOnClickListener();
                if (listener != null) {
                    listener.onClick(button);
                }
                return;
            }
            case 25: {
                WebViewFragment fragment = (WebViewFragment)this.target;
                fragment.goBack();
                return;
            }
            case 24: {
                ((StoreInfoFragment)this.target).onTimelineClicked();
                return;
            }
            case 23: {
                // The shared PlayerFallbackState is created on first use, then its enabled flag is
                // turned off before leaving. popBackStack with inclusive false pops back to the
                // home destination and keeps home on the stack.
                RegistPhoneNumberSuccess fragment = (RegistPhoneNumberSuccess)this.target;
                if (PlayerFallbackState.instance == null) {
                    PlayerFallbackState.instance = new PlayerFallbackState();
                }
                PlayerFallbackState state = PlayerFallbackState.instance;
                if (state != null) {
                    state.enabled = false;
                }
                NavHostFragment.findNavController(fragment).popBackStack(R.id.homeFragment, false);
                return;
            }
            case 22: {
                ChangePhoneNumberFragment fragment = (ChangePhoneNumberFragment)this.target;
                // The value held in the fragment's args is sent with the Submit action.
                fragment.getViewModel().dispatch(new ChangePhoneAction.Submit(fragment.getFragmentArgs().args.getValue()));
                return;
            }
            case 21: {
                AlnovanDeleteFragment fragment = (AlnovanDeleteFragment)this.target;
                // The checkbox's checked state at click time is sent as the select-all flag.
                AlnovanDeleteViewModel viewModel = fragment.getViewModel();
                boolean checked = fragment.getBinding().checkbox.isChecked();
                viewModel.dispatch(new AlnovanAction.SelectAll(checked));
                return;
            }
            case 20: {
                DeleteFragment fragment = (DeleteFragment)this.target;
                DeleteViewModel viewModel = fragment.getViewModel();
                // Same rule as the alnovan screen: the current checked state decides whether all
                // items are selected or cleared.
                boolean checked = fragment.getBinding().checkbox.isChecked();
                viewModel.dispatch(new EmailListItem.ItemEmailSelectAll(checked));
                return;
            }
            case 19: {
                // pathOrLink stays null when the nav args carry no IntegrateArgs. isBlank also
                // treats whitespace-only text as missing, so a link of three spaces leads to
                // popBackStack. Only the presence of the link decides the path. The link itself is
                // not passed to the About destination.
                NordeVexDescriptionFragment fragment = (NordeVexDescriptionFragment)this.target;
                String pathOrLink = null;
                IntegrateArgs integrateArgs = fragment.getNavArgs().integrateArgs;
                if (integrateArgs != null) {
                    pathOrLink = integrateArgs.getPathOrLink();
                }
                // continue only when a link is given, otherwise go back
                if (pathOrLink != null && !StringsKt.isBlank(pathOrLink)) {
                    fragment.getMainNavigator().navigate(AppNavigator.NavDirection.AboutDirection.INSTANCE);
                } else {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            }
            case 18: {
                // Follows the same rule as case 19, for the other description screen: with a
                // non-blank link it goes to About, and with a null or blank link it pops back.
                IntegrateDescriptionFragment fragment = (IntegrateDescriptionFragment)this.target;
                String pathOrLink = null;
                IntegrateArgs integrateArgs = fragment.getNavArgs().integrateArgs;
                if (integrateArgs != null) {
                    pathOrLink = integrateArgs.getPathOrLink();
                }
                // continue only when a link is given, otherwise go back
                if (pathOrLink != null && !StringsKt.isBlank(pathOrLink)) {
                    fragment.getMainNavigator().navigate(AppNavigator.NavDirection.AboutDirection.INSTANCE);
                } else {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            }
            case 17: {
                PopupWebViewDialogFragment popup = (PopupWebViewDialogFragment)this.target;
                popup.close();
                return;
            }
            case 16: {
                AuthPinFragment fragment = (AuthPinFragment)this.target;
                fragment.navigateBack();
                return;
            }
            case 15: {
                DebugModePopup popup = (DebugModePopup)this.target;
                popup.dismiss();
                return;
            }
            case 14: {
                CouponDetailProcessFragment fragment = (CouponDetailProcessFragment)this.target;
                fragment.navigateBack();
                return;
            }
            case 13: {
                SuspendAccountFragment fragment = (SuspendAccountFragment)this.target;
                // A new DisabledDirection object is built for each click, unlike the singleton
                // directions used elsewhere.
                fragment.getMainNavigator().navigate(new AppNavigator.NavDirection.DisabledDirection());
                return;
            }
            case 12: {
                SelectBirthDateFragment fragment = (SelectBirthDateFragment)this.target;
                // Each click offers one Unit event to the fragment's event stream. The fragment's
                // consumer decides what it triggers.
                fragment.getEvents().offer(Unit.INSTANCE);
                return;
            }
            case 11: {
                WebViewInstagramFragment fragment = (WebViewInstagramFragment)this.target;
                fragment.getMainNavigator().popBackStack();
                return;
            }
            case 10: {
                ((LinkInformationFragment)this.target).onSnsClick(LinkInformationFragment.TWITTER);
                return;
            }
            case 9: {
                EGiftFragment fragment = (EGiftFragment)this.target;
                // The text view's expanded flag decides whether this tap collapses or expands. The
                // label and arrow rotation change even when the guard below skips the animation.
                if (fragment.getBinding().textPrecautionsContent.expanded) {
                    // collapse the description text
                    ExpandableTextView textView = fragment.getBinding().textPrecautionsContent;
                    // The animation runs only if the view is in the opposite state, is not already
                    // animating and has collapsedLines of at least 0. isAnimating is set to true
                    // before the animator starts, so a second tap during an animation does not
                    // start another.
                    if (textView.expanded && !textView.isAnimating && textView.collapsedLines >= 0) {
                        textView.isAnimating = true;
                        ExpandableTextView.OnExpandListener listener = textView.listener;
                        if (listener != null) {
                            listener.onCollapse();
                        }
                        // The view animates from its current measured height down to the
                        // collapsedHeight stored when it was last expanded.
                        ValueAnimator animator = ValueAnimator.ofInt(textView.getMeasuredHeight(), textView.collapsedHeight);
                        animator.addUpdateListener(new CollapseUpdateListener(textView, 0));
                        animator.addListener(new CollapseListener(textView));
                        animator.setInterpolator(textView.collapseInterpolator);
                        animator.setDuration(textView.animationDuration).start();
                    }
                    fragment.getBinding().textExpand.setText(R.string.home_tab_support_gift_expand);
                    fragment.startRotateAnimation(true);
                } else {
                    // expand the description text to its full height
                    ExpandableTextView textView = fragment.getBinding().textPrecautionsContent;
                    if (!textView.expanded && !textView.isAnimating && textView.collapsedLines >= 0) {
                        textView.isAnimating = true;
                        ExpandableTextView.OnExpandListener listener = textView.listener;
                        if (listener != null) {
                            listener.onExpand();
                        }
                        // The first measure uses an EXACTLY spec for the current width and an
                        // UNSPECIFIED height, which captures the collapsed height. Max lines is
                        // then raised to Integer.MAX_VALUE and the view measured again for the
                        // full height. For example, a 60 px collapsed view whose full text is 200
                        // px animates from 60 to 200.
                        textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), 0x40000000), View.MeasureSpec.makeMeasureSpec(0, 0));
                        // The collapsed height is stored so that a later collapse has a height to
                        // animate back to.
                        textView.collapsedHeight = textView.getMeasuredHeight();
                        textView.setMaxLines(0x7FFFFFFF);
                        textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), 0x40000000), View.MeasureSpec.makeMeasureSpec(0, 0));
                        int expandedHeight = textView.getMeasuredHeight();
                        ValueAnimator animator = ValueAnimator.ofInt(textView.collapsedHeight, expandedHeight);
                        animator.addUpdateListener(new ExpandUpdateListener(textView, 0));
                        animator.addListener(new ExpandListener(textView));
                        animator.setInterpolator(textView.expandInterpolator);
                        animator.setDuration(textView.animationDuration).start();
                    }
                    fragment.getBinding().textExpand.setText(R.string.home_tab_support_gift_collapse);
                    fragment.startRotateAnimation(false);
                }
                return;
            }
            case 8: {
                CommonOfflineErrorFragment fragment = (CommonOfflineErrorFragment)this.target;
                // Sends the default offline destination to the fragment's view model.
                fragment.getViewModel().dispatch(OfflineDestination.OfflineDestinationDefault.instance);
                return;
            }
            case 7: {
                ErrorBiometricFragment fragment = (ErrorBiometricFragment)this.target;
                fragment.handleToBackScreen();
                return;
            }
            case 6: {
                RegistrationMethodSelectionFragment fragment = (RegistrationMethodSelectionFragment)this.target;
                // The chosen registration method type is cleared before navigating to password
                // recovery.
                fragment.getAuthViewModel().setMemberRegistrationMethodType(null);
                fragment.getAuthNavigator().navigate(fragment, AuthNavigator.AuthAction.PasswordRecovery.INSTANCE);
                return;
            }
            case 5: {
                PersonalInformationTermFragment fragment = (PersonalInformationTermFragment)this.target;
                // A missing arguments bundle and a missing key both give false, because
                // BaseBundle.getBoolean returns false for an absent key.
                BaseBundle arguments = fragment.getArguments();
                boolean isNextRegister;
                if (arguments != null) {
                    isNextRegister = arguments.getBoolean("isNextRegister");
                } else {
                    isNextRegister = false;
                }
                fragment.getAuthNavigator().navigate(fragment, new AuthNavigator.AuthAction.PersonalTermsToMajicaTerms(isNextRegister));
                return;
            }
            case 4: {
                SignUpFragment fragment = (SignUpFragment)this.target;
                fragment.getViewModel().dispatch(SignUpEvent.Submit.INSTANCE);
                return;
            }
            case 3: {
                LensFragment fragment = (LensFragment)this.target;
                // The confirmation screen gets ConfirmationArgs with a null value.
                fragment.getAuthNavigator().navigate(fragment, new AuthNavigator.AuthAction.LensToRegistrationConfirmation(new ConfirmationArgs(null)));
                return;
            }
            case 2: {
                Function1 callBack = (Function1)this.target;
                // The callback receives true only when the clicked view's id is R.id.on. A click
                // on any other view that shares this listener passes false.
                callBack.invoke(view.getId() == R.id.on);
                return;
            }
            case 1: {
                FlushDialogFragment dialog = (FlushDialogFragment)this.target;
                // Clicks on the notification layout are ignored. Any other view closes the dialog
                // first, then runs its onDismiss callback if one is set.
                if (view.getId() != R.id.notification_layout) {
                    // dismissNow removes the dialog fragment synchronously, so the fragment is
                    // gone before the callback runs.
                    dialog.dismissNow();
                    Function1 onClose = dialog.getOnDismiss();
                    if (onClose != null) {
                        onClose.invoke(dialog);
                    }
                }
                return;
            }
            case 0: 
        }
        // Kind 0 reaches this point. The target must be a function with no arguments, and it is
        // invoked once per click.
        Function0 onCancel = (Function0)this.target;
        onCancel.invoke();
    }
}
