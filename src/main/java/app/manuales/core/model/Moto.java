/*
 * Holds a model's name, its brand's name and its list of manuals, which starts empty.
 */
package app.manuales.core.model;

import java.util.ArrayList;

/**
 * A motorcycle model of a brand with its manuals.
 */
public class Moto
{
    private String moto;
    private String nombreMarca;
    private ArrayList<ManualItem> manuales = new ArrayList<>();

    public Moto(String moto, String nombreMarca)
    {
        this.moto = moto;
        this.nombreMarca = nombreMarca;
    }

    public String getMoto()
    {
        return moto;
    }

    public String getNombreMarca()
    {
        return nombreMarca;
    }

    /**
     * Returns the list itself, so callers fill and read the model's manuals through it.
     */
    public ArrayList<ManualItem> getManuales()
    {
        return manuales;
    }
}
