/*
 * Abstract Swing action that keeps a tooltip, a key stroke and an icon in its own fields, next to
 * the name and icon given to AbstractAction. The constructors chain into one another, and any part
 * that is not passed stays null. stateChanged ignores every event.
 */
package sugar;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//********************** abstract class MyAction ***************************
abstract class MyAction extends AbstractAction implements ChangeListener {
String tip; // tooltip
KeyStroke keyStroke;
Icon icon;
    public void stateChanged(ChangeEvent evt) {
    }

    /**
     * names[0] is the action name and names[1] the tooltip, so the array needs at least two
     * elements.
     */
    public MyAction(final String[] names, final Icon icon,
        final KeyStroke ks) {
        this(names[0], names[1], icon);
        keyStroke = ks;
    }
    
    public MyAction(final String[] names, final Icon icon) {
        this(names[0], names[1], icon);
    }
    
    public MyAction(final String name,
        final String tip, final Icon icon) {
        super(name, icon);
        this.tip = tip;
        this.icon = icon;
    }
    
    public MyAction(final String[] names) {
        this(names[0], names[1]);
    }
    
    public MyAction(final String name, final String tip) {
        this(name); 
        this.tip = tip;
    }
    
    /**
     * Chains through (name, icon, ks) and then (name, icon), so the icon, key stroke and tooltip
     * are all set.
     */
    public MyAction(final String name,
        final String tip, final Icon icon, final KeyStroke ks) {
        this(name, icon, ks);
        this.tip = tip;
    }
    
    public MyAction(final String name,
        final KeyStroke ks) {
        super(name);
        keyStroke = ks;
    }
    
    public MyAction(final String name,
        final Icon icon, final KeyStroke ks) {
        this(name, icon);
        keyStroke = ks;
    }
    
    public MyAction(final String name,
        final Icon icon) {
        super(name, icon);
        this.icon = icon;
    }
    
    public MyAction(final String name) { 
        super(name);
    }
    
    public String getTip() {return tip;}
    
    KeyStroke getKeyStroke()  { return keyStroke;}
} //***************************** end of class MyAction
