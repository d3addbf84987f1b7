/*
 * Firestore Function that chooses one of seven static helpers by kind and passes it the stored
 * target and the applied argument. Kind 5 takes a Cursor with an overlay cache target. Every other
 * kind takes a FirestoreClient argument.
 */
package easy.launcher;

import android.database.Cursor;

import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;
import com.google.firebase.firestore.util.Function;

import java.util.ArrayList;

public final class FirestoreFunction implements Function {
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second, the reverse of the field order.
     */
    public FirestoreFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        // Each kind other than 0 to 5, including negatives, goes to the WriteBatch branch.
        switch (kind) {
            case 0:
                return AggregateQuery.b((AggregateQuery) target, (FirestoreClient) obj);
            case 1:
                return DocumentReference.h((DocumentReference) target, (FirestoreClient) obj);
            // Kinds 2 and 3 need a String and an ArrayList target rather than a Firestore object.
            case 2:
                return FirebaseFirestore.n((String) target, (FirestoreClient) obj);
            case 3:
                return FirebaseFirestore.l((ArrayList) target, (FirestoreClient) obj);
            case 4:
                return Query.b((Query) target, (FirestoreClient) obj);
            case 5:
                return SQLiteDocumentOverlayCache.c((SQLiteDocumentOverlayCache) target, (Cursor) obj);
            default:
                return WriteBatch.a((WriteBatch) target, (FirestoreClient) obj);
        }
    }
}
