/*
 * Stand-in for the niceswing library (served by no Maven registry), written from the
 * project's calls: a text field holding a date as dd/MM/yyyy. A new field shows today's
 * date; getDate gives null when the text is empty or not a valid date.
 */
package niceswing.JDateField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JDateField extends javax.swing.JTextField {

    public JDateField() {
        super();
        setDate(new Date());
    }

    public Date getDate() {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        try {
            return formato.parse(getText().trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public void setDate(Date data) {
        setText(data == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(data));
    }
}
