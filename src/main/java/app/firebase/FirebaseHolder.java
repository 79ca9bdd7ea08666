/*
 * Keeps the store field of a FirebaseClient as client, read once at construction.
 */
package app.firebase;

import G7.i_2;

import Ta.l_2;

import remote.FirebaseClient;

public final class FirebaseHolder {
    public final i_2 client;

    public FirebaseHolder(FirebaseClient firebaseClient) {
        l_2.f(firebaseClient, "firebaseClient");
        this.client = firebaseClient.store;
    }
}
