package evvovik;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This is the panel associated with the message dialog box.
 * 
 *
 */
public class MessageDialog extends JPanel
{

	BorderLayout 	borderLayout1 = new BorderLayout();
	JScrollPane 	messageScrollPane = new JScrollPane();
	JTextArea 		messageTextArea   = new JTextArea(10,50);
	String			message;

	/** 
	 * This is the class constructor 
	 * @param String msg
	 * 		Message to put in dialog box
	 */
	public MessageDialog(String msg) {
		message = msg;
		// Any exception from jbInit is swallowed, leaving the panel partly built.
		try 
		{
			jbInit();
		}
		catch(Exception e) 
		{
		}
	}
	
	private MessageDialog(){}

	/**
	 * Initialize the message dialog 
	 */
	private void jbInit() throws Exception 
	{
		this.setLayout(borderLayout1);
		messageTextArea.setEnabled(true);
		messageTextArea.setEditable(false);
		messageTextArea.setLineWrap(true);
		messageTextArea.setText(message);
		// Sizes the text area to its preferred size for the set text; with line wrap on, that size
		// is what the scroll pane scrolls over.
		messageTextArea.setSize(messageTextArea.getPreferredSize());
		messageTextArea.setPreferredSize(messageTextArea.getPreferredSize());

		this.add(messageScrollPane, BorderLayout.CENTER);
		messageScrollPane.getViewport().add(messageTextArea, null);
	}
	
	/**
	 * Sets the text in the dialog
	 * @param String text
	 * 		Text to place in message textarea
	 */
	public void setText(String text) {
		// The field and the text shown in the text area both change.
		message = text;
		messageTextArea.setText(text);
	}
}
