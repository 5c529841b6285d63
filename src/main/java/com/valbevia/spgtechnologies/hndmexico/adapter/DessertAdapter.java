/*
 * Fills a RecyclerView with item_dessert rows, one per Dessert in the shared items list. The list
 * comes either from the fixed Spanish texts built in the Context constructor or from a list handed
 * in by the caller. onCreateViewHolder inflates a row and the ViewHolder looks up its views once,
 * after which onBindViewHolder writes the letter, name and description of the item at each
 * position. Title items hide the letter and description and center the name.
 */
package com.valbevia.spgtechnologies.hndmexico.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valbevia.spgtechnologies.hndmexico.R;
import com.valbevia.spgtechnologies.hndmexico.model.Dessert;

import java.util.ArrayList;

public class DessertAdapter extends RecyclerView.Adapter<DessertAdapter.ViewHolder> {

    //Items
    private ArrayList<Dessert> items = new ArrayList<>();

    /**
     * Holds the row's views so each binding reuses them instead of searching the layout again with
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView labelLetter;
        TextView labelName;
        TextView labelDesc;
        CardView cardView;
        LinearLayout linearLayout;
        public ViewHolder(View itemView) {
            super(itemView);

            labelLetter = (TextView) itemView.findViewById(R.id.item_dessert_label_letter);
            labelName = (TextView) itemView.findViewById(R.id.item_dessert_label_name);
            labelDesc = (TextView) itemView.findViewById(R.id.item_dessert_label_desc);
            cardView = (CardView) itemView.findViewById(R.id.cv_value);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_information);
        }
    }

    //Constructor
    //Section titles
    public DessertAdapter(Context context){
        // desserts and descs are paired by index, so descs needs at least as many entries as
        // desserts or the loop below throws ArrayIndexOutOfBoundsException; both hold seven.
        String[] desserts = {
                "GRUPO HINODE",
                "SOMO EL GRUPO HINODE",
                "MISIÓN",
                "TRIUNFAR ES CONTAGIOSO",
                "LUCHAMOS PARA HACER LA DIFERENCIA",
                "PARA NOSOTROS, LA VICTORIA SOLO VALE SI ES EN PLURAL",
                "ESE ES EL FACTOR HND:"
        };

        //Section descriptions
        String[] descs = {
                "¡El gigante de Brasil viene a México! Ven a ser parte de nuestra expansión internacional y garanta su posicion como lider en un mercado cresciente y con productos increibles. Es su oportunidade de cambiar de vida!",
                "Somos un grupo en todos los sentidos de la palabra. Pensamos juntos para pensar en grande. Reunimos ideas, personas y sueños en un solo lugar.",
                "CONCRETAR SUEÑOS. IMPULSIONAR LOGROS.\nCreemos que tenemos un papel mayor en la sociedad, ser un agente transformador en la vida de millones de personas, proporcionando una oportunidad única de cambiar de vida. Vemos en cada persona, un emprendedor potencial y, por lo tanto, ofrecemos todas las herramientas para que puedan desarrollarse profesionalmente. Para que puedan lograr sus metas personales, realizar sus sueños y construir un nuevo futuro para su familia. Esa es la creencia que nos mueve y nuestra verdadera razón de existir.",
                "Cada persona en nuestra red es una historia de victoria en construcción. Cada victoria es una alegría para todos nosotros.",
                "…en la vida de cada uno de nosotros y en el mundo. Porque cada día es una nueva oportunidad de ganar.",
                "Cuando uno gana, cada uno de nosotros gana un poco también.",
                "Una gente que batalla, que suma esfuerzos, que multiplica resultados, una gente que logra, una gente que encanta. Cuanta más gente, más ganadores."
        };

        //Value titles
        String[] values = {
                "SIN ESFUERZO NO HAY RESULTADO",
                "VERDADEROS LÍDERES INSPIRAN EL CRECIMIENTO",
                "MÁS QUE UN EQUIPO, UNA FAMILIA",
                "ESO ES SÓLO EL COMIENZO. TENEMOS EL MUNDO POR DELANTE",
                " "
        };

        //Value descriptions
        String[] valuesDescs = {
                "No hay milagro. Con honestidad, fe y mucho trabajo, construimos una trayectoria de superación y alcanzamos un crecimiento exponencial.",
                "El liderazgo forma parte de nuestro ADN. Creemos que son los líderes que mueven el mundo, así que decidimos desarrollarlos. Buscamos revelar talentos, motivar e inspirar no sólo a nuestros socios, sino a la sociedad.",
                "Acogemos a todos con los brazos abiertos, creamos relaciones verdaderas, compartimos ideales y objetivos, conmemoramos juntos nuestro éxito. Porque nadie conquista nada solo. Juntos, somos más fuertes.",
                "Compartimos el deseo por algo más, las ganas de ir más allá. Tenemos el espíritu emprendedor, la inquietud y el entusiasmo de quienes aún tienen mucho que lograr. Para nosotros, todo eso es sólo el comienzo.",
                ""
        };

        for (int i = 0 ; i < desserts.length ; i++){
            // The letter is the first character of the title, e.g. "GRUPO HINODE" gives 'G'; an
            // empty title would throw StringIndexOutOfBoundsException.
            items.add(new Dessert(desserts[i].charAt(0), desserts[i], descs[i], false));
        }

        //Header item separating the sections from the values
        items.add(new Dessert(values[4].charAt(0), context.getString(R.string.lbl_about_us_values), "", true));

        // values and valuesDescs both hold five entries; the last pair is " " and "", so that row
        // shows a space as its letter and an empty name and description. Together with the seven
        // sections and the header, the list ends with 13 items.
        for (int i = 0 ; i < values.length ; i++){
            items.add(new Dessert(values[i].charAt(0), values[i], valuesDescs[i], false));
        }
    }

    //Constructor
    public DessertAdapter(ArrayList<Dessert> list){
        // The caller's list is kept by reference rather than copied, so this adapter reads
        // whatever that list holds at bind time, and a null list would make getItemCount throw.
        items = list;
    }

    @Override
    public DessertAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dessert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DessertAdapter.ViewHolder holder, int position) {
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so this lookup stays
        // within the list.
        Dessert dessert = items.get(position);
        // The char is turned into a String first; passed as is, it would widen to int and select
        // setText(int), which treats the number as a string resource id.
        holder.labelLetter.setText(String.valueOf(dessert.getLetter()));
        holder.labelName.setText(dessert.getName());
        holder.labelDesc.setText(dessert.getDesc());

        // In the Context constructor only the values header is flagged as a title. A recycled row
        // may have shown the title, so other rows get the layout's look back.
        if (dessert.isTitle()) {
            holder.labelLetter.setVisibility(View.GONE);
            holder.labelName.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.labelDesc.setVisibility(View.GONE);
        } else {
            holder.labelLetter.setVisibility(View.VISIBLE);
            holder.labelName.setGravity(Gravity.START);
            holder.labelDesc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // For the Context constructor this is 13; otherwise it tracks the supplied list's current
        // size.
        return items.size();
    }

}
