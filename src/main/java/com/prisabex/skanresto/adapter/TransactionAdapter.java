/*
 * Lists account transactions in historiquetransaction_row rows. An action of exactly "DEBIT" is
 * shown as "Commande" with a minus sign and no mode. Any other action is shown as "Réchargement"
 * with the plain amount and its mode.
 */
package com.prisabex.skanresto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.R;
import com.prisabex.skanresto.model.TransactionModel;
import com.prisabex.skanresto.viewHolder.TransactionViewHolder;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionViewHolder> {

    Activity context;
    List<TransactionModel> transactions;

    public TransactionAdapter(Activity context, List<TransactionModel> transactions) {
        this.context = context;
        this.transactions = transactions;
    }
    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.historiquetransaction_row, parent, false);

        TransactionViewHolder viewHolder = new TransactionViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {

        holder.getDateTv().setText(transactions.get(position).getDate());

        // The action must not be null. For example, DEBIT with montant 2500 shows "-2500F", while
        // any other action with 5000 shows "5000F".
        if(transactions.get(position).getAction().equals("DEBIT")){
            holder.getActionTv().setText("Commande");
            holder.getMontantTv().setText("-"+transactions.get(position).getMontant()+"F");
            // The mode is cleared explicitly so a recycled row does not keep the mode text of an
            // earlier top-up.
            holder.getModeTv().setText("");

        }else{

            holder.getActionTv().setText("Réchargement");
            holder.getMontantTv().setText(transactions.get(position).getMontant()+"F");
            holder.getModeTv().setText(transactions.get(position).getMode());
        }

    }

    @Override
    public int getItemCount() {

        return transactions.size();
    }
}
