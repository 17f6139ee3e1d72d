/*
 * Renders a quotation grid whose rows follow the requested items in ic and whose columns follow
 * the suppliers in fornecedores. Each cell gets a tooltip with that supplier's unit price for the
 * item. The winning cell gets the vencedor.png icon, the cheapest cell a green background, and
 * attended rows turn gray. The marks arrive as precomputed row/column pairs and row indices, which
 * the renderer only matches against the cell being drawn. All marking and tooltips depend on
 * linhaColunaVencedor being non-null; without it, only the alternating row colors and right
 * alignment apply.
 */
package saa.util;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import saa.model.ItensCotacao;
import saa.model.ItensRequisicao;
import saa.model.UnidadePessoa;
import saa.model.Util;

public class ColorCellRendererCotacao extends DefaultTableCellRenderer {

    /**
     * Each entry is {row, column + 1}, and linhaColunaBarato uses the same layout: the second
     * value is one more than the table column it marks, so {2, 4} marks row 2, column 3.
     */
    private List<Integer[]> linhaColunaVencedor;
    private List<Integer[]> linhaColunaBarato;
    private List<Integer> linhasAtendidas;
    private List<ItensRequisicao> ic;
    private List<UnidadePessoa> fornecedores;
    private List<ItensCotacao> itensCotacao;
    private Color back;

    //******* CORES DA TABELA ******
    public final static Color verde = new Color(0, 230, 0);
    public final static Color cinza = new Color(190, 190, 190);
    public final static Color vermelho = new Color(153, 0, 0);
    public final static Color cinzaEsc = new Color(90, 90, 90);

    /**
     * When linhaColunaVencedor is non-null, linhaColunaBarato, linhasAtendidas and ic are read
     * without null checks, so they must be supplied together; fornecedores and itensCotacao are
     * only read inside the try block that clears the tooltip on failure.
     */
    public ColorCellRendererCotacao(List<Integer[]> linhaColunaVencedor,
            List<Integer[]> linhaColunaBarato, List<Integer> linhasAtendidas,
            List<ItensRequisicao> ic, List<UnidadePessoa> fornecedores,
            List<ItensCotacao> itensCotacao) {
        this.linhaColunaVencedor = linhaColunaVencedor;
        this.linhaColunaBarato = linhaColunaBarato;
        this.linhasAtendidas = linhasAtendidas;
        this.fornecedores = fornecedores;
        this.itensCotacao = itensCotacao;
        this.ic = ic;
    }
    // marca as células vencedoras e mais baratas e pinta as linhas atendidas
    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {

        Icon imagem;
        // The icon is loaded from the classpath again for every cell drawn.
        imagem = new ImageIcon(getClass().getResource(
                "/saa/util/imagens/vencedor.png"));
        // intercalar as cores da tabela
        if (row % 2 != 0) {
            setBackground(table.getBackground());
            setForeground(Color.BLACK);
        } else {
            setBackground(Color.WHITE);
            setForeground(Color.BLACK);
        }
        //linhas selecionadas
        if (linhaColunaVencedor != null) {
            // Clears the icon that a previously drawn winning cell left on the shared component.
            setIcon(null);
            if (back == null) {
                back = table.getBackground();
            }
            if (row < ic.size()) {
                try {
                    ItensCotacao itc = new ItensCotacao();
                    ItensRequisicao produto = ic.get(row);
                    // The table column index is used directly as the index into fornecedores, so
                    // supplier order must match column order; a column past its end throws and
                    // lands in the catch.
                    UnidadePessoa unid = fornecedores.get(column);
                    //procura o preço do produto do fornecedor nessa linha da tabela
                    for (ItensCotacao item : itensCotacao) {
                        // Matching uses equals on both the requisition item and the supplier, and
                        // the first matching entry is used.
                        if (item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid)) {
                            itc = item;
                            break;
                        }
                    }
                    // With no matching item, the tooltip shows the price of a blank ItensCotacao.
                    // Any exception clears the tooltip.
                    setToolTipText("Preço Unit.: " + Util.convertDoubleEmString_Valor(itc.getPrecoUnit(), 10));
                } catch (Exception e) {
                    setToolTipText(null);
                }
            } else {
                setToolTipText(null);
            }
            //marca a célula vencedora com o ícone
            for (Integer[] i : linhaColunaVencedor) {
                int rowToPaint = i[0];
                int colToPaint = i[1] - 1;
                if (row == rowToPaint && column == colToPaint) {
                    setIcon(imagem);
                    setValue(value);
                }
            }
            //preenche a célula mais barata com a cor
            for (Integer[] i : linhaColunaBarato) {
                int rowToPaint = i[0];
                int colToPaint = i[1] - 1;
                if (row == rowToPaint && column == colToPaint) {
                    setBackground(verde);
                }
            }
            // This runs after the cheapest-cell pass, so an attended row stays gray even in its
            // cheapest cell, while any winner icon is kept.
            for (Integer i : linhasAtendidas) {
                int rowToPaint = i;
                if (row == rowToPaint) {
                    setBackground(cinza);
                    setForeground(cinzaEsc);
                }
            }
        } else {
            if (back != null) {
                setBackground(back);
            }
        }
        setHorizontalAlignment(SwingConstants.RIGHT);

        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }
}
