/*
 * Binds NotificationAdapter directly with two notifications, using a CommandeSuccessActivity only
 * as a context. It checks the item count and that row 1 shows its own message and date.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.prisabex.skanresto.adapter.NotificationAdapter;
import com.prisabex.skanresto.model.Notification;
import com.prisabex.skanresto.viewHolder.NotificationViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationAdapterTest extends Banc {
    @Test
    public void chaqueNotificationMontreSonMessageEtSaDate() {
        Activity activite = Robolectric.buildActivity(CommandeSuccessActivity.class).setup().get();
        List<Notification> notifications = new ArrayList<>();
        // Each pair is a message followed by its date.
        for (String[] n : new String[][]{{"Votre commande est prête", "17/12/2026"}, {"Solde rechargé", "16/12/2026"}}) {
            Notification notification = new Notification();
            notification.setMessage(n[0]);
            notification.setDate(n[1]);
            notifications.add(notification);
        }
        NotificationAdapter adapter = new NotificationAdapter(activite, notifications);
        assertEquals(2, adapter.getItemCount());
        NotificationViewHolder ligne = adapter.onCreateViewHolder(new FrameLayout(activite), 0);
        // Binding position 1 on a new holder shows that the adapter reads the position it is
        // given, not the first item.
        adapter.onBindViewHolder(ligne, 1);
        assertEquals("Solde rechargé\n16/12/2026\n", textes(ligne.itemView));
    }
}
