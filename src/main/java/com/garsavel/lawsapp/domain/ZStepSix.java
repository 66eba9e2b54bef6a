/*
 * Maps one row of the ZSTEPSIX table through ORMLite annotations and links it to a parent
 * ZStepFive row. The integer columns and ZZHS are read and written as stored. The four text
 * columns ZDSECINDEX, ZECODETITLE, ZFCODEDESC and ZGCATG pass through
 * TVNBase64Encryptor.decryptBase64TVN on every get, but their setters store the argument
 * unchanged. The parent ZStepFive is filled in whenever a row is loaded.
 */
package com.garsavel.lawsapp.domain;

import com.garsavel.lawsapp.common.TVNBase64Encryptor;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ZSTEPSIX")
public class ZStepSix {
    /**
     * Z_PK is the primary key, so ORMLite uses this value to find, update and delete the row by
     * id.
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
     * index = true makes ORMLite create a database index on ZCORDER when it creates the table.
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
     * ORMLite needs a no-argument constructor to build an instance for each row it reads, and
     * package-private access keeps code outside this package from calling it.
     */
    ZStepSix() {
    }

    public static final String Z_STEP_FIVE_LINK = "ZSTEPSIXTOFIVE";
    /**
     * Only the parent's id is stored, in column ZSTEPSIXTOFIVE. foreignAutoRefresh makes ORMLite
     * load the rest of the ZStepFive fields after each read, which costs one extra lookup per row.
     */
    @DatabaseField(columnName = Z_STEP_FIVE_LINK, foreign = true, foreignAutoRefresh = true)
    private ZStepFive zStepFive;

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
        // The setter stores its argument without encoding it, so a value passed to setZDSECINDEX
        // comes back here only after decoding.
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

    public ZStepFive getzStepFive() {
        return zStepFive;
    }

    public void setzStepFive(ZStepFive zStepFive) {
        this.zStepFive = zStepFive;
    }

    /**
     * ZZHS is the only text column that is returned as stored, without decoding.
     */
    public String getZZHS() {
        return ZZHS;
    }

    public void setZZHS(String ZZHS) {
        this.ZZHS = ZZHS;
    }

}
