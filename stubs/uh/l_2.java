// Stand-in for the messaging service base that the app's NCMB push service builds on (named uh.l_2
// in the decompiled app code; a FirebaseMessagingService), which is not available here.
package uh;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class l_2 extends FirebaseMessagingService {
}
