/*
 * Maps one row of the ZSTEPTHREE table through ORMLite annotations and ties it to a parent
 * ZStepTwo row. The text columns ZDSECINDEX, ZECODETITLE, ZFCODEDESC and ZGCATG are decoded by
 * TVNBase64Encryptor.decryptBase64TVN each time they are read and stored unchanged when set. The
 * integer columns and ZZHS pass straight through. Reading a row also fills in its ZStepTwo parent.
 */
package com.garsavel.lawsapp.domain;

import com.garsavel.lawsapp.common.TVNBase64Encryptor;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ZSTEPTHREE")
public class ZStepThree {
    /**
     * The value in Z_PK is the primary key that ORMLite uses to find, update and delete this row.
     */
    @DatabaseField(columnName = "Z_PK", id = true)
    private int id;
    @DatabaseField
    private String ZZHS;
    @DatabaseField
    private int ZAFM;
    @DatabaseField
    private int ZBTO;
    /**
     * ORMLite creates an index on ZCORDER when it builds the table, because of index = true.
     */
    @DatabaseField(index = true)
    private int ZCORDER;
    @DatabaseField
    private int ZONEXT;
    @DatabaseField
    private String ZDSECINDEX;
    @DatabaseField
    private String ZECODETITLE;
    @DatabaseField
    private String ZFCODEDESC;
    @DatabaseField
    private String ZGCATG;

    /**
     * ORMLite needs this no-argument constructor to create objects when it reads rows.
     * Package-private access blocks callers from other packages.
     */
    ZStepThree() {

    }

    public static final String Z_STEP_TWO_LINK = "ZSTEPTHREETOTWO";
    /**
     * Column ZSTEPTHREETOTWO holds only the parent's id. With foreignAutoRefresh, ORMLite loads
     * the full ZStepTwo after reading each row, which adds one extra query per row.
     */
    @DatabaseField(columnName = Z_STEP_TWO_LINK, foreign = true, foreignAutoRefresh = true)
    private ZStepTwo zStepTwo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getZAFM() {
        return ZAFM;
    }

    public void setZAFM(int ZAFM) {
        this.ZAFM = ZAFM;
    }

    public int getZBTO() {
        return ZBTO;
    }

    public void setZBTO(int ZBTO) {
        this.ZBTO = ZBTO;
    }

    public int getZCORDER() {
        return ZCORDER;
    }

    public void setZCORDER(int ZCORDER) {
        this.ZCORDER = ZCORDER;
    }

    public int getZONEXT() {
        return ZONEXT;
    }

    public void setZONEXT(int ZONEXT) {
        this.ZONEXT = ZONEXT;
    }

    public String getZDSECINDEX() {
        // Getters and setters are asymmetric here: setZDSECINDEX keeps the given string as is,
        // while this getter returns it decoded.
        String base64 = TVNBase64Encryptor.decryptBase64TVN(ZDSECINDEX);
        return base64;
    }

    public void setZDSECINDEX(String ZDSECINDEX) {
        this.ZDSECINDEX = ZDSECINDEX;
    }

    public String getZECODETITLE() {
        String base64 = TVNBase64Encryptor.decryptBase64TVN(ZECODETITLE);
        return base64;
    }

    public void setZECODETITLE(String ZECODETITLE) {
        this.ZECODETITLE = ZECODETITLE;
    }

    public String getZFCODEDESC() {
        String base64 = TVNBase64Encryptor.decryptBase64TVN(ZFCODEDESC);
        return base64;
    }

    public void setZFCODEDESC(String ZFCODEDESC) {
        this.ZFCODEDESC = ZFCODEDESC;
    }

    public String getZGCATG() {
        String base64 = TVNBase64Encryptor.decryptBase64TVN(ZGCATG);
        return base64;
    }

    public void setZGCATG(String ZGCATG) {
        this.ZGCATG = ZGCATG;
    }

    public ZStepTwo getzStepTwo() {
        return zStepTwo;
    }

    public void setzStepTwo(ZStepTwo zStepTwo) {
        this.zStepTwo = zStepTwo;
    }

    /**
     * Unlike the other text columns, ZZHS is returned without decoding.
     */
    public String getZZHS() {
        return ZZHS;
    }

    public void setZZHS(String ZZHS) {
        this.ZZHS = ZZHS;
    }

}
