<?xml version="1.0" encoding="UTF-8"?>
<jazdy>
  <jazda id="101" lat="52.4064" lng="16.9252" nazwa_jazdy="Niedzielna jazda nad jeziora" opis="Zbiórka przy stacji paliw" img1=""/>
  <jazda id="102" lat="50.2649" lng="19.0238" nazwa_jazdy="Wypad w Beskidy" opis="Tempo spokojne" img1="beskidy.jpg"/>
</jazdy>
