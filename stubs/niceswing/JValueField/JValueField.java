/*
 * Stand-in for the niceswing library (served by no Maven registry), written from the
 * project's calls: a text field holding a number in pt-BR notation ("1.234,56"), two
 * decimals unless defineCasas/define4Casas say otherwise. Empty or non-numeric text reads
 * as 0.
 */
package niceswing.JValueField;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

public class JValueField extends niceswing.JTextField.JTextField {

    private int casas = 2;

    public JValueField() {
        super();
        setHorizontalAlignment(RIGHT);
        setDoubleValue(0.0);
        // What the user typed is shown formatted once the field loses focus.
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                setDoubleValue(getDoubleValue());
            }
        });
    }

    private DecimalFormat formato() {
        DecimalFormat formato = new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt", "BR")));
        formato.setMinimumFractionDigits(casas);
        formato.setMaximumFractionDigits(casas);
        return formato;
    }

    public Double getDoubleValue() {
        try {
            return formato().parse(getText().trim()).doubleValue();
        } catch (ParseException e) {
            return 0.0;
        }
    }

    public void setDoubleValue(double valor) {
        setText(formato().format(valor));
    }

    /**
     * Sets the number of decimals shown and reformats the current value.
     */
    public void defineCasas(int casas) {
        double valor = getDoubleValue();
        this.casas = casas;
        setDoubleValue(valor);
    }

    /**
     * Four decimals when true, two when false.
     */
    public void define4Casas(boolean quatroCasas) {
        defineCasas(quatroCasas ? 4 : 2);
    }
}
