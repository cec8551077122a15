package evvovik;

import com.ftdichip.ftd2xx.Device;
import com.ftdichip.ftd2xx.FTD2xxException;
import com.ftdichip.ftd2xx.Service;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class WirelessBuzzerDialog extends JDialog implements ActionListener {

	JTextField offset;
	JCheckBox coachViewBox;
    JCheckBox printFixBox;
    JCheckBox qm5secBox;
    JCheckBox useMedalsBox;
    JCheckBox showBuzzBox;

    Device[] devices;
    private boolean ownsDevice;
    private boolean initFailed;

    private JRadioButton mediumBtn;
    private JRadioButton largeBtn;

    JComboBox endverse;
    JButton listDevicesBtn;
    JButton startMatchBtn;
    
    JLabel devicesLbl;
    JButton addRed1Btn;
    
    JLabel red1statusLbl;
    JLabel red1batteryLbl;

    JButton addRed2Btn;
    
    JLabel red2statusLbl;
    JLabel red2batteryLbl;    

    JButton addRed3Btn;

    JLabel red3statusLbl;
    JLabel red3batteryLbl;
    
    JButton addYel1Btn;
    
    JLabel yel1statusLbl;
    JLabel yel1batteryLbl;

    JButton addYel2Btn;
    
    JLabel yel2statusLbl;
    JLabel yel2batteryLbl;

    JButton addYel3Btn;

    JLabel yel3statusLbl;
    JLabel yel3batteryLbl;

    JLabel startMatchLbl;

    JButton red1ConnectBtn;
    JButton red2ConnectBtn;
    JButton red3ConnectBtn;

	  /**
	   * Creates a new <code>WirelessBuzzerDialog</code> instance.
	   *
	   * @param parent a <code>Frame</code> value
	   * @param olddevices already opened devices, or <code>null</code> to open the first one found
	   * @param modal a <code>boolean</code> value
	   */
	  public WirelessBuzzerDialog(Frame parent, Device[] olddevices, boolean modal) {
	    super(parent, "Wireless Buzzer System Detected", modal);
	    try {
          this.devices = olddevices;
          initComponents();

	        
	    } catch (Exception e) {
	      EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
	      initFailed = true;
	      closeOwnedDevice();
	      JOptionPane.showMessageDialog(parent, "The wireless buzzer system could not be set up.");
	    }
	    
	  }

	  /**
	   * Component initialization.
	   *
	   * @exception Exception if an error occurs
	   */
  private void initComponents() throws Exception {
    // The fixed size must be set before centring, because the location below is computed from
    // getSize().
    this.setSize(new Dimension(540, 700));
	// Centres the dialog on the screen, with the added .5 rounding to the nearest pixel. For a
	// 1920x1080 screen and the 540x700 size: x = 960 - 270 + .5 = 690, y = 540 - 350 + .5 = 190.
	this.setLocation(
	       	(int)(Toolkit.getDefaultToolkit().getScreenSize().width/2. - 
               getSize().width/2. + .5), 
	       (int)(Toolkit.getDefaultToolkit().getScreenSize().height/2. - 
               getSize().height/2. + .5)
	       	); 
	    // Seven columns with 5dlu gaps, and rows alternating content and 3dlu gaps, so content
	    // sits on odd rows only (1, 3, 5, ... 51). Every cc.xy/xyw row below must be odd and no
	    // higher than the last row.
	    FormLayout layout = new FormLayout(
	            "right:p, 5dlu, p, 5dlu, p, 5dlu, p",
	            "p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p");

        // With no devices passed in, the first listed device is opened and given a 5000 ms
        // timeout. Every handler below talks only to devices[0], so this path needs at least one
        // device attached.
        if (devices==null) {
            devices = Service.listDevices();
		    System.out.println ("Opening device...");
		    devices[0].open();
		    ownsDevice = true;
		    devices[0].setTimeout(5000L);
        }
        

	    PanelBuilder builder = new PanelBuilder(layout);
	    builder.border(Borders.DIALOG);

	    CellConstraints cc = new CellConstraints();

	    listDevicesBtn = new JButton();
	    listDevicesBtn.setText("List Connected Devices");
	    listDevicesBtn.addActionListener(e -> {
            try {
                listDevicesBtn_actionPerformed(e);
            } catch (FTD2xxException ex) {
                Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        });
	    builder.add(listDevicesBtn, cc.xyw(1, 1, 7));
	    
        devicesLbl = new JLabel ("Connected devices");
        builder.add(devicesLbl, cc.xy(1, 3));
        
        // doClick runs the list handler synchronously, so devicesLbl already holds the handle
        // bitmap when its text is read on the next line. This must stay after devicesLbl is
        // created and added.
        listDevicesBtn.doClick();
        // Binary string of the connected-handle byte, most significant bit first. The index checks
        // below read char 5 as Red 1, 4 as Red 2, 3 as Red 3, 2 as Yellow 1, 1 as Yellow 2 and 0
        // as Yellow 3. The text is zero-padded and cut to its last six characters. For example,
        // "100011" means Yellow 3, Red 2 and Red 1 are connected.
        String handleStatus = "000000" + devicesLbl.getText();
        handleStatus = handleStatus.substring(handleStatus.length() - 6);
        
        red1ConnectBtn = new JButton();
        red1ConnectBtn.addActionListener(e -> {
            try {
                red1ConnectBtn_actionPerformed(e);
            } catch (FTD2xxException ex) {
                Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        });
	    // Connect buttons for Red 1, 2 and 3 share row 5, in columns 1, 3 and 5.
	    builder.add(red1ConnectBtn, cc.xy(1, 5));
	    
        red1statusLbl = new JLabel ("Red 1 status unknown.");
	  
	    addRed1Btn = new JButton();
	    addRed1Btn.setText("Check Red 1 Handle Battery");
	    addRed1Btn.addActionListener(e -> {
            try {
                checkRed1Btn_actionPerformed(e);
            } catch (FTD2xxException ex) {
                Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        });
	    builder.add(addRed1Btn, cc.xyw(1, 11, 7));
	    
	    // Bit for Red 1, the lowest of the six handle bits. The connect button label is also the
	    // state that red1ConnectBtn_actionPerformed reads later.
	    if ("1".equals(handleStatus.substring(5, 6))) {
	        red1statusLbl.setText("Red 1 handle is connected but unverified.");
	        red1ConnectBtn.setText("Disconnect R1");
	    } else {
	        red1statusLbl.setText("Red 1 handle is NOT connected.");
	        red1ConnectBtn.setText("Connect R1");
	    }

        builder.add(red1statusLbl, cc.xyw(1, 9, 7));

	    red2ConnectBtn = new JButton();
	    red2ConnectBtn.addActionListener(e -> {
            try {
                red2ConnectBtn_actionPerformed(e);
            } catch (FTD2xxException ex) {
                Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        });
	    builder.add(red2ConnectBtn, cc.xy(3, 5));

        red2statusLbl = new JLabel ("Red 2 status unknown.");

        addRed2Btn = new JButton();
        addRed2Btn.setText("Check Red 2 Handle Battery");
        addRed2Btn.addActionListener(e -> {
            try {
                checkRed2Btn_actionPerformed(e);
            } catch (FTD2xxException ex) {
                Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        });

	    // Bit for Red 2.
	    if ("1".equals(handleStatus.substring(4, 5))) {
	        red2ConnectBtn.setText("Disconnect R2");	
	        red2statusLbl.setText("Red 2 handle is connected but unverified.");
	    } else {
	        red2statusLbl.setText("Red 2 handle is NOT connected.");
	        red2ConnectBtn.setText("Connect R2");
	    }

        builder.add(addRed2Btn, cc.xyw(1, 15, 7));
        builder.add(red2statusLbl, cc.xyw(1, 13, 7));

        red3ConnectBtn = new JButton();
        red3ConnectBtn.addActionListener(e -> {
            try {
                red3ConnectBtn_actionPerformed(e);
            } catch (FTD2xxException ex) {
                Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        });
        builder.add(red3ConnectBtn, cc.xy(5, 5));

        red3statusLbl = new JLabel ("Red 3 status unknown.");
        
        addRed3Btn = new JButton();
        addRed3Btn.setText("Check Red 3 Handle Battery");
        addRed3Btn.addActionListener(e -> {
            try {
                checkRed3Btn_actionPerformed(e);
            } catch (FTD2xxException ex) {
                Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        });

        builder.add(addRed3Btn, cc.xyw(1, 19, 7));
	    
        // Bit for Red 3.
        if ("1".equals(handleStatus.substring(3, 4))) {
            red3ConnectBtn.setText("Disconnect R3");	
            red3statusLbl.setText("Red 3 handle is connected but unverified.");
        } else {
            red3statusLbl.setText("Red 3 handle is NOT connected.");
            red3ConnectBtn.setText("Connect R3");
        }

	    builder.add(red3statusLbl, cc.xyw(1, 17, 7));
        
	    yel1statusLbl = new JLabel ("Yellow 1 status unknown.");
	    // Bit for Yellow 1. Unlike the red handles, the yellow rows get no connect button. Instead
	    // one button on the row either checks the battery or adds the handle, depending on this
	    // bit.
	    if ("1".equals(handleStatus.substring(2, 3))) {	
	        yel1statusLbl.setText("Yellow 1 handle is connected but unverified.");
    	    addYel1Btn = new JButton();
    	    addYel1Btn.setText("Check Yellow 1 Handle Battery");
    	    addYel1Btn.addActionListener(e -> {
                try {
                    checkYel1Btn_actionPerformed(e);
                } catch (FTD2xxException ex) {
                    Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
                }
            });
    	    builder.add(addYel1Btn, cc.xyw(1, 23, 7));
	    } else {
            yel1statusLbl.setText("Yellow 1 handle is NOT connected.");
            addYel1Btn = new JButton();
            addYel1Btn.setText("Add Yellow 1 Handle");
            addYel1Btn.addActionListener(e -> {
                try {
                    addYel1Btn_actionPerformed(e);
                } catch (FTD2xxException ex) {
                    Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
                }
            });
            builder.add(addYel1Btn, cc.xyw(1, 23, 7));
	    }
        builder.add(yel1statusLbl, cc.xyw(1, 21, 7));
        
        yel2statusLbl = new JLabel ("Yellow 2 status unknown.");
        // Bit for Yellow 2. The button has the same check-or-add choice as Yellow 1.
        if ("1".equals(handleStatus.substring(1, 2))) {    
            yel2statusLbl.setText("Yellow 2 handle is connected but unverified.");
            addYel2Btn = new JButton();
            addYel2Btn.setText("Check Yellow 2 Handle Battery");
            addYel2Btn.addActionListener(e -> {
                try {
                    checkYel2Btn_actionPerformed(e);
                } catch (FTD2xxException ex) {
                    Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
                }
            });
            builder.add(addYel2Btn, cc.xyw(1, 27, 7));
        } else {
            yel2statusLbl.setText("Yellow 2 handle is NOT connected.");
            addYel2Btn = new JButton();
            addYel2Btn.setText("Add Yellow 2 Handle");
            addYel2Btn.addActionListener(e -> {
                try {
                    addYel2Btn_actionPerformed(e);
                } catch (FTD2xxException ex) {
                    Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
                }
            });
            builder.add(addYel2Btn, cc.xyw(1, 27, 7));
        }
        builder.add(yel2statusLbl, cc.xyw(1, 25, 7));

        yel3statusLbl = new JLabel ("Yellow 3 status unknown.");
        // Bit for Yellow 3, the highest bit and the first character of the string.
        if ("1".equals(handleStatus.substring(0, 1))) {    
            yel3statusLbl.setText("Yellow 3 handle is connected but unverified.");
            addYel3Btn = new JButton();
            addYel3Btn.setText("Check Yellow 3 Handle Battery");
            addYel3Btn.addActionListener(e -> {
                try {
                    checkYel3Btn_actionPerformed(e);
                } catch (FTD2xxException ex) {
                    Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
                }
            });
            builder.add(addYel3Btn, cc.xyw(1, 31, 7));
        } else {
            yel3statusLbl.setText("Yellow 3 handle is NOT connected.");
            addYel3Btn = new JButton();
            addYel3Btn.setText("Add Yellow 3 Handle");
            addYel3Btn.addActionListener(e -> {
                try {
                    addYel3Btn_actionPerformed(e);
                } catch (FTD2xxException ex) {
                    Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
                }
            });
            builder.add(addYel3Btn, cc.xyw(1, 31, 7));
        }
        builder.add(yel3statusLbl, cc.xyw(1, 29, 7));

        builder.addSeparator("Start Match", cc.xyw(1, 33, 7));
        builder.addLabel("Click the button below to listen for handle clicks.", cc.xyw(1, 35, 7));

        startMatchBtn = new JButton();
        startMatchBtn.setText("Start Match");
        startMatchBtn.addActionListener(e -> {
            try {
                startMatchBtn_actionPerformed(e);
            } catch (FTD2xxException ex) {
                Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        });
        builder.add(startMatchBtn, cc.xyw(1, 37, 7));
        
        startMatchLbl = new JLabel("No handle has buzzed in yet.");
        builder.add(startMatchLbl, cc.xy(1, 39));
        

	    // The cancel button is created and wired, but it is not added to the builder, so it does
	    // not appear in the panel.
	    JButton cancelBtn = new JButton();
	    cancelBtn.setText("Cancel");
	    cancelBtn.addActionListener(e -> cancelBtn_actionPerformed(e));


	    JButton saveBtn = new JButton();
	    saveBtn.setText("Save");
	    saveBtn.addActionListener(e -> saveBtn_actionPerformed(e));
	    // Spans columns 3 to 7 on the last content row, aligned to the bottom right.
	    builder.add(saveBtn, cc.xyw(3, 51, 5, "right, bottom"));
	    

	    this.getContentPane().add(builder.getPanel(), null);



  }

	 /**
	   * Show the Wireless Buzzer dialog.
	   *
	   * @param parent a <code>JFrame</code> value
	   */
	  public static void showWirelessBuzzerDialog(JFrame parent, Device[] olddevices) {
	    // Modal, so setVisible blocks until the dialog is disposed by Save or Cancel.
	    WirelessBuzzerDialog wdia = new WirelessBuzzerDialog(parent, olddevices, true);
	    if (!wdia.initFailed) {
	      wdia.setVisible(true);
	      wdia.closeOwnedDevice();
	    }
	  }

	  @Override
	  public void actionPerformed(ActionEvent e) {
	    // Every button is wired through its own lambda, so this class-level listener method is
	    // never registered by the code here.
	    throw new UnsupportedOperationException("Not supported yet.");
	  }

	  void cancelBtn_actionPerformed(ActionEvent e) {
	      dispose();
	  }

	  private void closeOwnedDevice() {
	      if (ownsDevice) {
	          ownsDevice = false;
	          try {
	              devices[0].close();
	          } catch (Exception ex) {
	              Logger.getLogger(WirelessBuzzerDialog.class.getName()).log(Level.SEVERE, null, ex);
	          }
	      }
	  }

    /**
     * Sends command 0x05 and reads a single reply byte, whose low six bits flag which handles the
     * device reports as connected. Any further bytes are purged, so the next command starts with
     * an empty receive queue.
     */
    void listDevicesBtn_actionPerformed(ActionEvent e) throws FTD2xxException {
        System.out.println ("About to cmd_list_connected_devices...");
        byte [] tx_data2 = new byte[1];
        tx_data2[0] = (byte) 0x05;               // cmd_list_connected_devices
        devices[0].write(tx_data2); // Write the bytes

        int handlelist = devices[0].read();
        System.out.println("read output: " + handlelist);
        String handleStatus = Integer.toBinaryString(handlelist);
        System.out.println("As binary: " + handleStatus);
        // The raw binary string becomes the label text, and initComponents parses it back by
        // character position.
        devicesLbl.setText(Integer.toBinaryString(handlelist));
        devices[0].purgeReceiveBuffer();
    }
    
    /**
     * (FTDI) Start Match button
     * 
     * Start listening for handle inputs.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void startMatchBtn_actionPerformed(ActionEvent e) throws FTD2xxException {
        System.out.println("About to start match...");
        byte [] tx_data3 = new byte[1];
        tx_data3[0] = (byte) 0x01;               // start match
        devices[0].write(tx_data3); // Write the bytes
        
        long buzzin = 0;
        // Spins on getReceiveQueueStatus rather than a blocking read. It returns only once the
        // queue count is nonzero.
        do { 
            buzzin = devices[0].getReceiveQueueStatus(); 
        } while (buzzin == 0);
        int handle = devices[0].read();
        int qbuzzin = devices[0].read();

        System.out.println ("handle = " + handle + "  qbuzzin output: " + qbuzzin);
        startMatchLbl.setText("Handle that was pressed: " + handle);
    }
    
    /**
     * (FTDI) Add Red #1 button
     * 
     * Set up the Red #1 handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void addRed1Btn_actionPerformed(ActionEvent e) throws FTD2xxException {
        byte [] tx_data3 = new byte[2];
        tx_data3[0] = (byte) 0x03;               // set up red or yellow handle
        tx_data3[1] = (byte) 0x00;               // specify red #
        devices[0].write(tx_data3); // Write the bytes

        int qbuzzin = devices[0].read();
        System.out.println ("qbuzzin output: " + qbuzzin);
        devices[0].purgeReceiveBuffer();
    }
    
    /**
     * (FTDI) Connect/Disconnect Red #1 button
     * 
     * Add or remove red 1 from the device's list of active handles.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void red1ConnectBtn_actionPerformed(ActionEvent e) throws FTD2xxException {
        
        if (red1ConnectBtn.getText().equalsIgnoreCase("Disconnect R1")) {
            System.out.println("About to remove red 1 handle from list...");
            byte [] tx_data4 = new byte[2];
            tx_data4[0] = (byte) 0x0A;               // remove handle from list
            tx_data4[1] = (byte) 0x00;               // specify red #
            devices[0].write(tx_data4); // Write the bytes
            int hremoved = devices[0].read();
            System.out.println("remove handle output: " + hremoved);
            red1ConnectBtn.setText("Connect R1");
        } else {
            byte [] tx_data3 = new byte[2];
            tx_data3[0] = (byte) 0x03;               // set up red or yellow handle
            tx_data3[1] = (byte) 0x00;               // specify red #
            devices[0].write(tx_data3); // Write the bytes

            int handle = devices[0].read();
            System.out.println ("handle = " + handle);
            red1ConnectBtn.setText("Disconnect R1");
       }
    }

    /**
     * (FTDI) Check Battery Red #1 button
     * 
     * Check status (good battery=0, bad battery=1, anything else unknown) on handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void checkRed1Btn_actionPerformed(ActionEvent e) throws FTD2xxException {
            byte [] tx_data3 = new byte[2];
            tx_data3[0] = (byte) 0x06;               // battery for red or yellow handle
            tx_data3[1] = (byte) 0x00;               // specify red #
            devices[0].write(tx_data3); // Write the bytes
            
            int handle = devices[0].read();
            int qbuzzin = devices[0].read();
            if (qbuzzin==0)
                red1statusLbl.setText("Red 1 handle is connected and battery is normal.");
            else if (qbuzzin==1)
                red1statusLbl.setText("Red 1 handle is connected and battery is LOW!");
            else
                red1statusLbl.setText("Red 1 handle battery is UNKNOWN (connection timeout)");
            // Clears anything still queued so a late reply is not read as the answer to the next
            // command.
            devices[0].purgeReceiveBuffer();
    }    
 
    /**
     * (FTDI) Add Red #2 button
     * 
     * Set up the Red #2 handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void addRed2Btn_actionPerformed(ActionEvent e) throws FTD2xxException {
        
            byte [] tx_data3 = new byte[2];
            tx_data3[0] = (byte) 0x03;               // set up red or yellow handle
            tx_data3[1] = (byte) 0x01;               // specify red #
            devices[0].write(tx_data3); // Write the bytes

            int handle = devices[0].read();
            int qbuzzin = devices[0].read();
            System.out.println ("qbuzzin output: " + qbuzzin);
    }
    
    /**
     * (FTDI) Connect/Disconnect Red #2 button
     * 
     * Add or remove red 2 from the device's list of active handles
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void red2ConnectBtn_actionPerformed(ActionEvent e) throws FTD2xxException {
        if (red2ConnectBtn.getText().equalsIgnoreCase("Disconnect R2")) {
            System.out.println("About to remove red 2 handle from list...");
            byte [] tx_data4 = new byte[2];
            tx_data4[0] = (byte) 0x0A;               // remove handle from list
            tx_data4[1] = (byte) 0x01;               // specify red #
            devices[0].write(tx_data4); // Write the bytes
            int hremoved = devices[0].read();
            System.out.println("remove handle output: " + hremoved);
            red2ConnectBtn.setText("Connect R2");
        } else {
        
            byte [] tx_data3 = new byte[2];
            tx_data3[0] = (byte) 0x03;               // set up red or yellow handle
            tx_data3[1] = (byte) 0x01;               // specify red #
            devices[0].write(tx_data3); // Write the bytes
            
            int handle = devices[0].read();
            int qbuzzin = 1;
            System.out.println ("handle = " + handle);
            // A reply of 1 is the only value taken as a successful connect.
            if (handle==1) {
                red2ConnectBtn.setText("Disconnect R2");
            } else {
                JOptionPane.showMessageDialog(EvvoVikApp.frame, "R2 failed to connect.  Reset R2 and try again.");
            }
        }
    }
    
    /**
     * (FTDI) Check Battery Red #2 button
     * 
     * Check status (good battery=0, bad battery=1, anything else unknown) on handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void checkRed2Btn_actionPerformed(ActionEvent e) throws FTD2xxException {
            byte [] tx_data3 = new byte[2];
            tx_data3[0] = (byte) 0x06;               // battery for red or yellow handle
            tx_data3[1] = (byte) 0x01;               // specify red #
            devices[0].write(tx_data3); // Write the bytes

            int handle = devices[0].read();
            int qbuzzin = devices[0].read();
            if (qbuzzin==0)
                red2statusLbl.setText("Red 2 handle is connected and battery is normal.");
            else if (qbuzzin == 1)
                red2statusLbl.setText("Red 2 handle is connected and battery is LOW!");
            else
                red2statusLbl.setText("Red 2 handle battery is UNKNOWN (connection timeout)");
            devices[0].purgeReceiveBuffer();

    }        

    /**
     * (FTDI) Add Red #3 button
     * 
     * Set up the Red #3 handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void addRed3Btn_actionPerformed(ActionEvent e) throws FTD2xxException {
        byte [] tx_data3 = new byte[2];
        tx_data3[0] = (byte) 0x03;               // set up red or yellow handle
        tx_data3[1] = (byte) 0x02;               // specify red #
        devices[0].write(tx_data3); // Write the bytes

        int qbuzzin = devices[0].read();
        System.out.println ("qbuzzin output: " + qbuzzin);
        devices[0].purgeReceiveBuffer();
    }
    
    /**
     * (FTDI) Check Battery Red #3 button
     * 
     * Check status (good battery=0, bad battery=1, anything else unknown) on handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void checkRed3Btn_actionPerformed(ActionEvent e) throws FTD2xxException {

            byte [] tx_data3 = new byte[2];
            tx_data3[0] = (byte) 0x06;               // battery for red or yellow handle
            tx_data3[1] = (byte) 0x02;               // battery for red #

            devices[0].write(tx_data3); // Write the bytes

            int handle = devices[0].read();
            int qbuzzin = devices[0].read();
            if (qbuzzin==0)
                red3statusLbl.setText("Red 3 handle is connected and battery is normal.");
            else if (qbuzzin==1)
                red3statusLbl.setText("Red 3 handle is connected and battery is LOW!");
            else
                red3statusLbl.setText("Red 3 handle battery is UNKNOWN (connection timeout)");
            devices[0].purgeReceiveBuffer();
                   

    }        
    
    /**
     * (FTDI) Connect/Disconnect Red #3 button
     * 
     * Add or remove red 3 from the device's list of active handles
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void red3ConnectBtn_actionPerformed(ActionEvent e) throws FTD2xxException {
        if (red3ConnectBtn.getText().equalsIgnoreCase("Disconnect R3")) {
            System.out.println("About to remove red 3 handle from list...");
            byte [] tx_data4 = new byte[2];
            tx_data4[0] = (byte) 0x0A;               // remove handle from list
            tx_data4[1] = (byte) 0x02;               // specify red #
            devices[0].write(tx_data4); // Write the bytes
            int hremoved = devices[0].read();
            System.out.println("remove handle output: " + hremoved);
            red3ConnectBtn.setText("Connect R3");
        } else {
        
            byte [] tx_data3 = new byte[2];
            tx_data3[0] = (byte) 0x03;               // set up red or yellow handle
            tx_data3[1] = (byte) 0x02;               // specify red #
            devices[0].write(tx_data3); // Write the bytes
            
            int handle = devices[0].read();
            System.out.println ("handle = " + handle);
            red3ConnectBtn.setText("Disconnect R3");
        }
    }
    
    /**
     * (FTDI) Add Yellow #1 button
     * 
     * Set up the Yellow #1 handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void addYel1Btn_actionPerformed(ActionEvent e) throws FTD2xxException {

        byte [] tx_data3 = new byte[2];
        tx_data3[0] = (byte) 0x03;               // set up red or yellow handle
        tx_data3[1] = (byte) 0x03;               // specify yellow #
        devices[0].write(tx_data3); // Write the bytes

        int qbuzzin = devices[0].read();
        System.out.println ("qbuzzin output: " + qbuzzin);
        devices[0].purgeReceiveBuffer();

    }        
    
    /**
     * (FTDI) Check Battery Yellow #1 button
     * 
     * Check status (good battery=0, bad battery=1, anything else unknown) on handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void checkYel1Btn_actionPerformed(ActionEvent e) throws FTD2xxException {
        byte [] tx_data3 = new byte[2];
        tx_data3[0] = (byte) 0x06;               // battery for red or yellow handle
        tx_data3[1] = (byte) 0x03;               // battery for yellow #

        devices[0].write(tx_data3); // Write the bytes

        int handle = devices[0].read();
        int qbuzzin = devices[0].read();
        System.out.println ("qbuzzin Y1 output: " + qbuzzin);
        if (qbuzzin==0)
            yel1statusLbl.setText("Yellow 1 handle is connected and battery is normal.");
        else if (qbuzzin==1)
            yel1statusLbl.setText("Yellow 1 handle is connected and battery is LOW!");
        else
            yel1statusLbl.setText("Yellow 1 handle battery is UNKNOWN (connection timeout)");
        devices[0].purgeReceiveBuffer();
    }        
    
    /**
     * (FTDI) Add Yellow #2 button
     * 
     * Set up the Yellow #2 handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void addYel2Btn_actionPerformed(ActionEvent e) throws FTD2xxException {
        byte [] tx_data3 = new byte[2];
        tx_data3[0] = (byte) 0x03;               // set up red or yellow handle
        tx_data3[1] = (byte) 0x04;               // specify yellow #
        devices[0].write(tx_data3); // Write the bytes

        int qbuzzin = devices[0].read();
        System.out.println ("qbuzzin output: " + qbuzzin);
        devices[0].purgeReceiveBuffer();

    }     
    
    /**
     * (FTDI) Check Battery Yellow #2 button
     * 
     * Check status (good battery=0, bad battery=1, anything else unknown) on handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void checkYel2Btn_actionPerformed(ActionEvent e) throws FTD2xxException {
        byte [] tx_data3 = new byte[2];
        tx_data3[0] = (byte) 0x06;               // battery for red or yellow handle
        tx_data3[1] = (byte) 0x04;               // battery for yellow #

        devices[0].write(tx_data3); // Write the bytes

        // Busy-waits with no limit until the device has queued a reply.
        long buzzin = 0;
        do { 
            buzzin = devices[0].getReceiveQueueStatus(); 
        } while (buzzin == 0);
        int handle = devices[0].read();
        int qbuzzin = devices[0].read();
        if (qbuzzin==0)
            yel2statusLbl.setText("Yellow 2 handle is connected and battery is normal.");
        else if (qbuzzin==1)
            yel2statusLbl.setText("Yellow 2 handle is connected and battery is LOW!");
        else
            yel2statusLbl.setText("Yellow 2 handle battery is UNKNOWN (connection timeout)");
        devices[0].purgeReceiveBuffer();
    
    }        

    /**
     * (FTDI) Add Yellow #3 button
     * 
     * Set up the Yellow #3 handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void addYel3Btn_actionPerformed(ActionEvent e) throws FTD2xxException {
        byte [] tx_data3 = new byte[2];
        tx_data3[0] = (byte) 0x03;               // set up red or yellow handle
        tx_data3[1] = (byte) 0x05;               // specify yellow #
        devices[0].write(tx_data3); // Write the bytes

        int qbuzzin = devices[0].read();
        System.out.println ("qbuzzin output: " + qbuzzin);
        devices[0].purgeReceiveBuffer();

    }        
    
    /**
     * (FTDI) Check Battery Yellow #3 button
     * 
     * Check status (good battery=0, bad battery=1, anything else unknown) on handle.
     * 
     * @param e
     * @throws FTD2xxException 
     */
    void checkYel3Btn_actionPerformed(ActionEvent e) throws FTD2xxException {
        byte [] tx_data3 = new byte[2];
        tx_data3[0] = (byte) 0x06;               // battery for red or yellow handle
        tx_data3[1] = (byte) 0x05;               // battery for yellow #

        devices[0].write(tx_data3); // Write the bytes

        int handle = devices[0].read();
        int qbuzzin = devices[0].read();
        System.out.println ("qbuzzin Y3 output: " + qbuzzin);
        if (qbuzzin==0)
            yel3statusLbl.setText("Yellow 3 handle is connected and battery is normal.");
        else if (qbuzzin==1)
            yel3statusLbl.setText("Yellow 3 handle is connected and battery is LOW!");
        else
            yel3statusLbl.setText("Yellow 3 handle battery is UNKNOWN (connection timeout)");
        devices[0].purgeReceiveBuffer();
    }        
    
      /**
       * Save only disposes the dialog. It stores nothing, so handle setup takes effect on the
       * device only through the commands already sent.
       */
      void saveBtn_actionPerformed(ActionEvent e) {

	        dispose();
	  }
}
