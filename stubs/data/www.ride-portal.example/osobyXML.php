<?xml version="1.0" encoding="UTF-8"?>
<motocyklisci>
  <motocyklista id="7" lat="52.2400" lng="21.0300" opis="Ania, Yamaha MT-07" status="3" zdjecie="1"/>
  <motocyklista id="8" lat="51.7592" lng="19.4560" opis="Tomek, Honda Africa Twin" status="1" zdjecie="0"/>
  <motocyklista id="9" lat="53.4285" lng="14.5528" opis="Piotr, BMW R 1250 GS" status="w trasie" zdjecie="0"/>
</motocyklisci>
