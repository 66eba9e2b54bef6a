/*
 * Maps one ZSECTIONLAW row for OrmLite: a key read from Z_PK, the ZZHS key, the ordering value,
 * three encoded text columns and up to eight links to step tables. OrmLite builds rows through the
 * package-private constructor. Because every link uses foreignAutoRefresh, loading a section also
 * loads each linked step row. Text getters decode on every call through TVNBase64Encryptor, while
 * ZZHS and the numbers come back exactly as stored.
 */
package com.garsavel.lawsapp.domain;

import com.garsavel.lawsapp.common.TVNBase64Encryptor;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of ZSECTIONLAW, one section of a law. ZSECTO1 to ZSECTO8 link it to its level in each step
 * table; a level the section does not sit under stays null. Text getters decode, ZZHS is returned
 * as stored.
 */
@DatabaseTable(tableName = "ZSECTIONLAW")
public class ZSectionLaw {
    /**
     * id = true makes Z_PK the key that queryForId looks up; it is not generated, so its value
     * comes from the stored data.
     */
    @DatabaseField(columnName = "Z_PK", id = true)
    private int id;
    @DatabaseField
    private String ZZHS;
    /**
     * index = true makes OrmLite create an index on ZCORDER when it creates the table.
     */
    @DatabaseField(index = true)
    private int ZCORDER;
    /**
     * Held encoded; only the getter turns it into plain text.
     */
    @DatabaseField
    private String ZDSECINDEX;
    @DatabaseField
    private String ZECODETITLE;
    @DatabaseField
    private String ZFCODEDESC;

    /**
     * Each link is stored as the linked row's id, and foreignAutoRefresh queries that row when the
     * section loads, so a section linked at all eight levels costs up to eight extra queries.
     */
    @DatabaseField(columnName = "ZSECTO1", foreign = true, foreignAutoRefresh = true)
    private ZStepOne zStepOne;
    @DatabaseField(columnName = "ZSECTO2", foreign = true, foreignAutoRefresh = true)
    private ZStepTwo zStepTwo;
    @DatabaseField(columnName = "ZSECTO3", foreign = true, foreignAutoRefresh = true)
    private ZStepThree zStepThree;
    @DatabaseField(columnName = "ZSECTO4", foreign = true, foreignAutoRefresh = true)
    private ZStepFour zStepFour;
    @DatabaseField(columnName = "ZSECTO5", foreign = true, foreignAutoRefresh = true)
    private ZStepFive zStepFive;
    @DatabaseField(columnName = "ZSECTO6", foreign = true, foreignAutoRefresh = true)
    private ZStepSix zStepSix;
    @DatabaseField(columnName = "ZSECTO7", foreign = true, foreignAutoRefresh = true)
    private ZStepSeven zStepSeven;
    @DatabaseField(columnName = "ZSECTO8", foreign = true, foreignAutoRefresh = true)
    private ZStepEight zStepEight;

    /**
     * Package-private, so outside code gets rows from the DAO; the tests reach it by reflection.
     */
    ZSectionLaw() {
    }

    public int getId() {
        return id;
    }

    /**
     * Not decoded; bookmarks keep this value in ZSTREXTRA and match it to find the section again.
     */
    public String getZZHS() {
        return ZZHS;
    }

    public int getZCORDER() {
        return ZCORDER;
    }

    public String getZDSECINDEX() {
        // The result depends on the configured encoding level: at level 0 the stored text comes
        // back unchanged, as HelpersTest shows.
        return TVNBase64Encryptor.decryptBase64TVN(ZDSECINDEX);
    }

    public String getZECODETITLE() {
        return TVNBase64Encryptor.decryptBase64TVN(ZECODETITLE);
    }

    public String getZFCODEDESC() {
        return TVNBase64Encryptor.decryptBase64TVN(ZFCODEDESC);
    }

    public ZStepOne getzStepOne() {
        return zStepOne;
    }

    public ZStepTwo getzStepTwo() {
        return zStepTwo;
    }

    public ZStepThree getzStepThree() {
        return zStepThree;
    }

    public ZStepFour getzStepFour() {
        return zStepFour;
    }

    public ZStepFive getzStepFive() {
        return zStepFive;
    }

    public ZStepSix getzStepSix() {
        return zStepSix;
    }

    public ZStepSeven getzStepSeven() {
        return zStepSeven;
    }

    public ZStepEight getzStepEight() {
        return zStepEight;
    }
}
