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

    public Moto()
    {
    }

    public Moto(String moto, String nombreMarca)
    {
        this.moto = moto;
        this.nombreMarca = nombreMarca;
    }

    public String getMoto()
    {
        return moto;
    }

    public void setMoto(String moto)
    {
        this.moto = moto;
    }

    public String getNombreMarca()
    {
        return nombreMarca;
    }

    public void setNombreMarca(String nombreMarca)
    {
        this.nombreMarca = nombreMarca;
    }

    public ArrayList<ManualItem> getManuales()
    {
        return manuales;
    }

    public void setManuales(ArrayList<ManualItem> manuales)
    {
        this.manuales = manuales == null ? new ArrayList<ManualItem>() : manuales;
    }

    @Override
    public String toString()
    {
        return moto;
    }
}
