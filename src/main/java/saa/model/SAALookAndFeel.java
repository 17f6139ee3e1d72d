/*
 * A Nimbus-based look and feel that reports its own name, ID and description. On construction it
 * replaces the tree leaf icon with an image from the classpath. Everything else comes from Nimbus
 * unchanged.
 */
package saa.model;

import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class SAALookAndFeel extends NimbusLookAndFeel {
    public SAALookAndFeel() {
        // Written into UIManager's shared defaults, so it applies to every tree built afterwards,
        // not only under this look and feel.
        UIManager.put("Tree.leafIcon", new ImageIcon(getClass().getResource("/saa/util/imagens/img_11_1.png")));
    }

    @Override
    public String getDescription() {
        return "LookAndFeel personalizado.";
    }

    @Override
    public String getID() {
        return "SAALookAndFeel";
    }

    @Override
    public String getName() {
        return "SAALookAndFeel";
    }

    @Override
    public boolean isNativeLookAndFeel() {
        return false;
    }

    @Override
    public boolean isSupportedLookAndFeel() {
        return true;
    }

    @Override
    protected void initClassDefaults(UIDefaults tabela) {
        super.initClassDefaults(tabela);
    }

}
